/*
 * Describes one magic with its event and a list of triggers. Every field defaults to null.
 */
package io.zenralio.core.frame.data.entity

data class NativeMagicResult(
    val id: String? = null,
    val key: String? = null,
    val event: String? = null,
    val triggers: List<NativeMagicTriggerResult>? = null
)
