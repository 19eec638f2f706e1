/*
 * Holds one native block as decoded by kotlinx.serialization, with nested data, property and slot
 * lists whose entries may also be null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object missing any key still decodes.
 */
@Serializable
internal data class NativeBlockDto(
    val id: String? = null,
    val parentId: String? = null,
    val integrationVersion: Int? = null,
    val slot: String? = null,
    val keyType: String? = null,
    val key: String? = null,
    val visibilityKey: String? = null,
    val position: Int? = null,
    val data: List<NativeBlockDataDto?>? = null,
    val properties: List<NativeBlockPropertyDto?>? = null,
    val slots: List<NativeBlockSlotDto?>? = null
)
