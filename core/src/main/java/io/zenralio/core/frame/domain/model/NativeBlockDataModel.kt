/*
 * Serializable key, value and type string triple, shaped like the trigger property model.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeBlockDataModel(
    val key: String,
    val value: String,
    val type: String
)
