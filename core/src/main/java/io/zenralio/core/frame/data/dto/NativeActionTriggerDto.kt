/*
 * Carries one native action trigger for kotlinx.serialization; each field defaults to null, so
 * missing keys still decode.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

/**
 * Lists and their entries may each be null.
 */
@Serializable
internal data class NativeActionTriggerDto(
    val id: String? = null,
    val parentId: String? = null,
    val integrationVersion: Int? = null,
    val name: String? = null,
    val keyType: String? = null,
    val then: String? = null,
    val properties: List<NativeActionTriggerPropertyDto?>? = null,
    val data: List<NativeActionTriggerDataDto?>? = null,
)
