/*
 * Serializable experiment entry whose key, value and variableType are all required non-null
 * strings.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeExperimentDto(
    val key: String,
    val value: String,
    val variableType: String
)
