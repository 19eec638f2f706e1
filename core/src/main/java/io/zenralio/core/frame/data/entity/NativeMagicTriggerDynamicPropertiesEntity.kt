/*
 * Immutable key, value and type triple, used as the value type of a trigger's properties map.
 */
package io.zenralio.core.frame.data.entity

data class NativeMagicTriggerDynamicPropertiesEntity(
    val key: String,
    val value: String,
    val type: String
)
