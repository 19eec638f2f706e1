/*
 * Fixed set of four native logger event names, carrying no data.
 */
package io.zenralio.core.api.provider.logger

enum class NativeEventNameLogger {
    SET_VARIABLE,
    CLEAR_VARIABLE,
    HANDLE_MAGIC,
    FRAME
}
