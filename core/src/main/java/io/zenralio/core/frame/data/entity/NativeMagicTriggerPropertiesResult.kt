/*
 * Holds one trigger property as a key, value and type, each a required string.
 */
package io.zenralio.core.frame.data.entity

data class NativeMagicTriggerPropertiesResult(
    val key: String,
    val value: String,
    val type: String,
)
