/*
 * Severity levels; logWithContext sends the chosen level's name under "level".
 */
package io.zenralio.core.api.provider.logger

enum class LoggerEventLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}
