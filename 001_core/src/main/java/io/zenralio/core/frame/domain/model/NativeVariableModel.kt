/*
 * Holds a key, a value and a type, all as non-null strings.
 */
package io.zenralio.core.frame.domain.model

data class NativeVariableModel(
    val key: String,
    val value: String,
    val type: String
)
