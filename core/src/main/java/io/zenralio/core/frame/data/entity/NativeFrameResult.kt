/*
 * Holds a frame's variables, magic lists and blocks, each in a string-keyed map. Every field is
 * nullable and defaults to null.
 */
package io.zenralio.core.frame.data.entity

data class NativeFrameResult(
    val id: String? = null,
    val name: String? = null,
    val route: String? = null,
    val variables: Map<String, NativeVariableResult>? = null,
    val magics: Map<String, List<NativeMagicResult>>? = null,
    val blocks: Map<String, NativeBlockResult>? = null
)
