/*
 * Declares the one method a native action implements, taking ActionProps.
 */
package io.zenralio.core.api.provider.action

interface INativeAction {
    fun handle(actionProps: ActionProps)
}
