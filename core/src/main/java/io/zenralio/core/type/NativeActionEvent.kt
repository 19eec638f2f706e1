/*
 * Runtime parameter annotation for action events; then defaults to END, the other fields to empty.
 */
package io.zenralio.core.type

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeActionEvent(
    val then: Then = Then.END,
    val description: String = "",
    val dataBinding: Array<String> = []
)
