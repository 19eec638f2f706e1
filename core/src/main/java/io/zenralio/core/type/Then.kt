/*
 * Outcome choices for NativeActionEvent.then, where END is the default.
 */
package io.zenralio.core.type

enum class Then {
    SUCCESS,
    FAILURE,
    NEXT,
    END
}
