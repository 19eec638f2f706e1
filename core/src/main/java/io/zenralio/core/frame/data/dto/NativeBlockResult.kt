/*
 * Serializable record of one native block, linked to its parent by parentId, with nested property
 * and data lists.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any key still decodes.
 */
@Serializable
data class NativeBlockResult(
    val id: String? = null,
    val parentId: String? = null,
    val keyType: String? = null,
    val key: String? = null,
    val visibility: String? = null,
    val jsonPath: String? = null,
    val properties: List<NativeBlockPropertiesResult>? = null,
    val data: List<NativeBlockDataResult>? = null,
)
