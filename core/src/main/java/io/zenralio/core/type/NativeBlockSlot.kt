/*
 * Runtime parameter annotation marking a block slot, with an optional empty-by-default
 * description.
 */
package io.zenralio.core.type

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeBlockSlot(
    val description: String = ""
)
