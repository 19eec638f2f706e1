/*
 * Holds a frame's checksum, its variables, its action lists keyed by name and its blocks; every
 * field is nullable and defaults to null, so any part may be absent.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeFrameModel(
    val checksum: String? = null,
    val variables: Map<String, NativeVariableModel>? = null,
    val actions: Map<String, List<NativeActionModel>>? = null,
    val blocks: Map<String, NativeBlockModel>? = null
)
