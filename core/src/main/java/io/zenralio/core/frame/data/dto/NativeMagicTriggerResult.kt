/*
 * Serializable trigger record whose fields all default to null, so a missing key decodes as null
 * rather than failing.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeMagicTriggerResult(
    val id: String? = null,
    val parentId: String? = null,
    val keyType: String? = null,
    val then: String? = null,
    val properties: List<NativeMagicTriggerPropertiesResult>? = null,
)
