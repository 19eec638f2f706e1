/*
 * Serializable native action record whose fields all default to null, so missing keys still
 * decode; triggers may also hold null entries.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeActionDto(
    val id: String? = null,
    val key: String? = null,
    val event: String? = null,
    val triggers: List<NativeActionTriggerDto?>? = null
)
