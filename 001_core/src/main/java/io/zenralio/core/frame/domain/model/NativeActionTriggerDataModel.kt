/*
 * An immutable record of one key, value and type string for trigger data.
 */
package io.zenralio.core.frame.domain.model

data class NativeActionTriggerDataModel(
    val key: String,
    val value: String,
    val type: String,
)
