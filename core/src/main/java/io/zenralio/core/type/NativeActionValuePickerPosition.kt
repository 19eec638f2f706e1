/*
 * Group label used by NativeActionProp.valuePickerGroup, which defaults it to General.
 */
package io.zenralio.core.type

@Retention(AnnotationRetention.RUNTIME)
annotation class NativeActionValuePickerPosition(
    val text: String
)
