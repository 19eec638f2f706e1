/*
 * Serializable key, value and type strings; fields missing from the input decode as null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeVariableDto(
    val key: String? = null,
    val value: String? = null,
    val type: String? = null,
)
