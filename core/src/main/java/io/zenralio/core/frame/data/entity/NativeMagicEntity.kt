/*
 * Magic record holding a key, an event and an optional list of triggers.
 */
package io.zenralio.core.frame.data.entity

data class NativeMagicEntity(
    var id: String? = null,
    var key: String? = null,
    var event: String? = null,
    var triggers: List<NativeMagicTriggerEntity>? = null
)
