/*
 * Runtime parameter annotation marking action data, with an optional empty-by-default description.
 */
package io.zenralio.core.type

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeActionData(
    val description: String = ""
)
