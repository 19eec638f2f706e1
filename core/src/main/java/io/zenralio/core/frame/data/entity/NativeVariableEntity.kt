/*
 * Immutable variable entry; key, value and variableType are all required non-null strings.
 */
package io.zenralio.core.frame.data.entity

data class NativeVariableEntity(
    val key: String,
    val value: String,
    val variableType: String
)
