/*
 * An immutable key, value and type string triple for one trigger property.
 */
package io.zenralio.core.frame.domain.model

data class NativeActionTriggerPropertyModel(
    val key: String,
    val value: String,
    val type: String,
)
