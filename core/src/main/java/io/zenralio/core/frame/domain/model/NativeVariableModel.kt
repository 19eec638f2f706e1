/*
 * Serializable variable holding a key, a string value and a type.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeVariableModel(
    val key: String,
    val value: String,
    val type: String
)
