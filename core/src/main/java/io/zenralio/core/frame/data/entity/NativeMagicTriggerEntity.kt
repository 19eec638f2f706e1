/*
 * Trigger record where only properties is val, so it cannot be reassigned once the object is
 * built.
 */
package io.zenralio.core.frame.data.entity

data class NativeMagicTriggerEntity(
    var id: String? = null,
    var parentId: String? = null,
    var keyType: String? = null,
    var then: String? = null,
    val properties: Map<String, NativeMagicTriggerDynamicPropertiesEntity>? = null
)
