/*
 * Holds one block of a frame with every field nullable, nesting child blocks in the string-keyed
 * subBlocks map.
 */
package io.zenralio.core.frame.domain.model

/**
 * Only subBlocks is var, and a data class counts it in equals and hashCode, so reassigning it
 * changes both.
 */
data class NativeBlockModel(
    val id: String? = null,
    val parentId: String? = null,
    val slot: String? = null,
    val keyType: String? = null,
    val key: String? = null,
    val visibility: String? = null,
    val position: Int? = null,
    val data: Map<String, NativeBlockDataModel>? = null,
    val properties: Map<String, NativeBlockPropertyModel>? = null,
    val slots: Map<String, NativeBlockSlotModel>? = null,

    var subBlocks: Map<String, NativeBlockModel>? = null,
)
