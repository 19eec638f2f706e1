/*
 * Runtime parameter annotation for block events; unlike action events it has no then field.
 */
package io.zenralio.core.type

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeBlockEvent(
    val description: String = "",
    val dataBinding: Array<String> = []
)
