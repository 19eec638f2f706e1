/*
 * Serializable block entry of key, value and type strings, each null when absent.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeBlockDataDto(
    val key: String? = null,
    val value: String? = null,
    val type: String? = null
)
