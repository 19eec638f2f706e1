/*
 * Serializable record whose fields all default to null, so input missing any key still decodes.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeMagicResult(
    val id: String? = null,
    val key: String? = null,
    val event: String? = null,
    val triggers: List<NativeMagicTriggerResult>? = null
)
