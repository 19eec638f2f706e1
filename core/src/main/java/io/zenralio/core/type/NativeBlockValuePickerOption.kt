/*
 * Id and display text pair, used as an element of NativeBlockProp.valuePickerOptions.
 */
package io.zenralio.core.type

@Retention(AnnotationRetention.RUNTIME)
annotation class NativeBlockValuePickerOption(
    val id: String,
    val text: String
)
