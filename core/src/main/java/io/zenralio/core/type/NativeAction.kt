/*
 * Runtime-visible class annotation carrying a key type, name and description.
 */
package io.zenralio.core.type

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeAction(
    val keyType: String,
    val name: String,
    val description: String
)
