/*
 * Groups an id, a key and an event with their list of triggers.
 */
package io.zenralio.core.frame.domain.model

data class NativeMagicModel(
    val id: String,
    val key: String,
    val event: String,
    val triggers: List<NativeMagicTriggerModel>
)
