/*
 * Carries one serialized frame: id, name, route, and nested variable, magic and block lists.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any key still decodes.
 */
@Serializable
data class NativeFrameResult(
    val id: String? = null,
    val name: String? = null,
    val route: String? = null,
    val variables: List<NativeVariableResult>? = null,
    val magics: List<NativeMagicResult>? = null,
    val blocks: List<NativeBlockResult>? = null
)
