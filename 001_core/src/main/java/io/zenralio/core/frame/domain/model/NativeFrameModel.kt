/*
 * Groups a frame's variables, per-key action lists and top-level blocks; each map may be null.
 */
package io.zenralio.core.frame.domain.model

data class NativeFrameModel(
    val variables: Map<String, NativeVariableModel>? = null,
    val actions: Map<String, List<NativeActionModel>>? = null,
    val blocks: Map<String, NativeBlockModel>? = null
)
