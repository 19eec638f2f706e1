/*
 * Holds one block property as three required, non-null strings: key, value and type.
 */
package io.zenralio.core.frame.data.entity

data class NativeBlockPropertiesResult(
    val key: String,
    val value: String,
    val type: String
)
