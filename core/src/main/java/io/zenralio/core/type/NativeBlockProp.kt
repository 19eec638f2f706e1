/*
 * Runtime parameter annotation describing how a block property is edited. By default the picker is
 * TEXT_INPUT, the group is a position titled General, and there are no options.
 */
package io.zenralio.core.type

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeBlockProp(
    val description: String = "",
    val valuePicker: NativeBlockValuePicker = NativeBlockValuePicker.TEXT_INPUT,
    val valuePickerGroup: NativeBlockValuePickerPosition = NativeBlockValuePickerPosition(
        text = "General"
    ),
    val valuePickerOptions: Array<NativeBlockValuePickerOption> = []
)
