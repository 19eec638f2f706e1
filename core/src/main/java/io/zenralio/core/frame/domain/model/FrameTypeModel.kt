/*
 * Lists the frame presentation kinds, each paired with its string name.
 */
package io.zenralio.core.frame.domain.model

enum class FrameTypeModel(val type: String) {
    FRAME("FRAME"),
    BOTTOM_SHEET("BOTTOM_SHEET"),
    DIALOG("DIALOG");

    companion object {
        /**
         * Matches the exact type string; unknown input such as "dialog" falls back to FRAME.
         */
        fun fromString(type: String): FrameTypeModel {
            return entries.find { 
                it.type == type
            } ?: FRAME
        }
    }
}
