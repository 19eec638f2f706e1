/*
 * Runtime parameter annotation describing how an action property is edited. By default the picker
 * is TEXT_INPUT, the group is a position titled General, and there are no options.
 */
package io.zenralio.core.type

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeActionProp(
    val description: String = "",
    val valuePicker: NativeActionValuePicker = NativeActionValuePicker.TEXT_INPUT,
    val valuePickerGroup: NativeActionValuePickerPosition = NativeActionValuePickerPosition(
        text = "General"
    ),
    val valuePickerOptions: Array<NativeActionValuePickerOption> = []
)
