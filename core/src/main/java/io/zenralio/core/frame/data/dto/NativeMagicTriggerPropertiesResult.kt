/*
 * Serializable string triple with no defaults, so decoding requires all three keys.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeMagicTriggerPropertiesResult(
    val key: String,
    val value: String,
    val type: String,
)
