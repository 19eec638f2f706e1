/*
 * Holds one native action: its id, key, event and list of trigger models.
 */
package io.zenralio.core.frame.domain.model

data class NativeActionModel(
    val id: String,
    val key: String,
    val event: String,
    val triggers: List<NativeActionTriggerModel>,
)
