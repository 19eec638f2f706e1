/*
 * Serializable key, value and type strings, each nullable and defaulting to null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeActionTriggerDataDto(
    val key: String? = null,
    val value: String? = null,
    val type: String? = null
)
