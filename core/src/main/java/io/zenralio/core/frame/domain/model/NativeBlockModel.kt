/*
 * Holds one serializable block, whose optional subBlocks map nests further blocks of the same type
 * to form a tree.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

/**
 * Only subBlocks has a default, so decoding accepts input without it, and being var it can be
 * assigned after construction.
 */
@Serializable
data class NativeBlockModel(
    val id: String,
    val parentId: String,
    val version: Int,
    val slot: String,
    val keyType: String,
    val key: String,
    val visibility: String,
    val position: Int,
    val data: Map<String, NativeBlockDataModel>,
    val properties: Map<String, NativeBlockPropertyModel>,
    val slots: Map<String, NativeBlockSlotModel>,
    var subBlocks: Map<String, NativeBlockModel>? = null,
)
