/*
 * Holds event type labels as string constants, each equal to its own name, for frame, action,
 * variable, block and localization events.
 */
package io.zenralio.core.frame.presenter

internal object LoggerEventType {
    const val FRAME_STATE = "FRAME_STATE"
    const val FRAME_SYNC_STATE = "FRAME_SYNC_STATE"
    const val HANDLE_ACTION = "HANDLE_ACTION"
    const val VARIABLE_CHANGE = "VARIABLE_CHANGE"
    const val BLOCK_CHANGE = "BLOCK_CHANGE"
    const val LOCALIZATION_STATE = "LOCALIZATION_STATE"
    const val LOCALIZATION_SYNC_STATE = "LOCALIZATION_SYNC_STATE"
}
