/*
 * Picker kinds for action properties; NativeActionProp defaults to TEXT_INPUT.
 */
package io.zenralio.core.type

enum class NativeActionValuePicker {
    TEXT_INPUT,
    TEXT_AREA_INPUT,
    NUMBER_INPUT,
    DROPDOWN,
    COLOR_PICKER
}
