/*
 * Serializable wrapper for one optional slot string, null when absent.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeBlockSlotDto(
    val slot: String? = null,
)
