/*
 * Runtime parameter annotation marking block data, with an optional empty-by-default description.
 */
package io.zenralio.core.type

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeBlockData(
    val description: String = ""
)
