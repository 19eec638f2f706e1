/*
 * Serializable record of three strings: a key, its value and a type.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeActionTriggerDataModel(
    val key: String,
    val value: String,
    val type: String
)
