/*
 * Holds one key, value and type string triple, serializable with kotlinx.serialization.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeActionTriggerPropertyModel(
    val key: String,
    val value: String,
    val type: String
)
