/*
 * Keeps native loggers keyed by type, where registering a type again replaces its logger, and
 * getEventLogger returns a copied snapshot.
 */
package io.zenralio.core.api.provider.logger

class NativeEventLoggerProvider {
    private val loggers = mutableMapOf<String, INativeLogger>()

    fun registerEventLogger(eventLoggerType: String, eventLogger: INativeLogger) {
        loggers[eventLoggerType] = eventLogger
    }

    fun getEventLogger(): Map<String, INativeLogger> {
        return loggers.toMap()
    }
}
