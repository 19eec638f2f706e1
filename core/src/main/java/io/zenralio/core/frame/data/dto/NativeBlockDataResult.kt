/*
 * Serializable record of one key, value and type, all required strings.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeBlockDataResult(
    val key: String,
    val value: String,
    val type: String
)
