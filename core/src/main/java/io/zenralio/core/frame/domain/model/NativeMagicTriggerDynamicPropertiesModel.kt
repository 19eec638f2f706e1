/*
 * Key, value and type strings held as values in a trigger's properties map.
 */
package io.zenralio.core.frame.domain.model

data class NativeMagicTriggerDynamicPropertiesModel(
    val key: String,
    val value: String,
    val type: String
)
