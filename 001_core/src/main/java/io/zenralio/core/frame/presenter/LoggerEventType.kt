/*
 * Holds string keys that name the kinds of events sent to a logger.
 */
package io.zenralio.core.frame.presenter

object LoggerEventType {
    const val FRAME_STATE = "FRAME_STATE"
    const val HANDLE_ACTION = "HANDLE_ACTION"
    const val VARIABLE_CHANGE = "VARIABLE_CHANGE"
    const val BLOCK_CHANGE = "BLOCK_CHANGE"
}
