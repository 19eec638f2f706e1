/*
 * Group label used by NativeBlockProp.valuePickerGroup, which defaults it to General.
 */
package io.zenralio.core.type

@Retention(AnnotationRetention.RUNTIME)
annotation class NativeBlockValuePickerPosition(
    val text: String
)
