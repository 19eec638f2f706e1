/*
 * Serializable frame holding an optional checksum and lists whose entries may also be null; absent
 * keys stay null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeFrameDto(
    val checksum: String? = null,
    val variables: List<NativeVariableDto?>? = null,
    val blocks: List<NativeBlockDto?>? = null,
    val actions: List<NativeActionDto?>? = null,
)
