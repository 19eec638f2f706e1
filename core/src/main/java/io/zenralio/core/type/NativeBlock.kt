/*
 * Runtime-visible function annotation carrying a key type, name and description.
 */
package io.zenralio.core.type

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeBlock(
    val keyType: String,
    val name: String,
    val description: String
)
