/*
 * Registry of loggers keyed by type. Registering a type again replaces its logger, and reads
 * return a snapshot copy.
 */
package io.zenralio.core.api.provider.logger

class NativeLoggerProvider {

    private val loggers: MutableMap<String, INativeLogger> = mutableMapOf()

    fun provideEventLogger(loggerType: String, logger: INativeLogger) {
        loggers[loggerType] = logger
    }

    val eventLogger: Map<String, INativeLogger>
        get() = loggers.toMap()
}
