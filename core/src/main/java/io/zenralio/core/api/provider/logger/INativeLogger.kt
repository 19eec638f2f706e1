/*
 * Contract for a named event sink that receives string-keyed parameters.
 */
package io.zenralio.core.api.provider.logger

interface INativeLogger {

    fun log(
        eventName: String,
        parameters: Map<String, String>,
    )
}
