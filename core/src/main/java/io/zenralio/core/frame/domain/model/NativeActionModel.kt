/*
 * Serializable record pairing an action's id, key and event strings with its triggers.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeActionModel(
    val id: String,
    val key: String,
    val event: String,
    val triggers: List<NativeActionTriggerModel>
)
