/*
 * Immutable key, value and type triple; all three must be non-null strings.
 */
package io.zenralio.core.frame.data.entity

data class NativeBlockDynamicPropertiesEntity(
    val key: String,
    val value: String,
    val type: String
)
