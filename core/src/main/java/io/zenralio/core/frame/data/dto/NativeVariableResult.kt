/*
 * Serializable record of a key, a value and a type, all held as plain strings.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeVariableResult(
    val key: String,
    val value: String,
    val type: String
)
