/*
 * Holds one trigger record whose fields all default to null, including a map from string keys to
 * property entries.
 */
package io.zenralio.core.frame.data.entity

data class NativeMagicTriggerResult(
    val id: String? = null,
    val parentId: String? = null,
    val keyType: String? = null,
    val then: String? = null,
    val properties: Map<String, NativeMagicTriggerPropertiesResult>? = null
)
