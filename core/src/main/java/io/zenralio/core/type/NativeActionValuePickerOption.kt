/*
 * Id and display text pair, used as an element of NativeActionProp.valuePickerOptions.
 */
package io.zenralio.core.type

@Retention(AnnotationRetention.RUNTIME)
annotation class NativeActionValuePickerOption(
    val id: String,
    val text: String
)
