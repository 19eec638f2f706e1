/*
 * Picker kinds for block properties: the action picker set plus COMBOBOX_INPUT.
 */
package io.zenralio.core.type

enum class NativeBlockValuePicker {
    TEXT_INPUT,
    TEXT_AREA_INPUT,
    NUMBER_INPUT,
    DROPDOWN,
    COMBOBOX_INPUT,
    COLOR_PICKER
}
