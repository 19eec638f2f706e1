package io.zenralio.core.api.provider.logger

/**
 * Sends the event to the logger with its level and message among the parameters, under "level"
 * and "message".
 */
fun INativeLogger.logWithContext(
    level: LoggerEventLevel,
    event: String,
    message: String,
    parameters: Map<String, String>,
) {
    log(event, parameters + mapOf("level" to level.name, "message" to message))
}
