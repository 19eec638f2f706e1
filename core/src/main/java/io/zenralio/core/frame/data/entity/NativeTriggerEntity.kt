/*
 * Describes a trigger as raw data: every field is nullable and defaults to null, and three lists
 * nest further triggers into a tree.
 */
package io.zenralio.core.frame.data.entity

data class NativeTriggerEntity(
    var type: String? = null,
    val dynamicFields: List<NativeTriggerDynamicFieldEntity>? = null,
    val blockKey: String? = null,
    val properties: List<NativeDynamicPropertiesEntity>? = null,
    val triggers: List<NativeTriggerEntity>? = null,
    val successTriggers: List<NativeTriggerEntity>? = null,
    val failureTriggers: List<NativeTriggerEntity>? = null,
)
