/*
 * Holds one node of a trigger tree, nesting further nodes in triggers, successTriggers and
 * failureTriggers; every field is nullable and defaults to null.
 */
package io.zenralio.core.frame.domain.model

data class NativeTriggerModel(
    var type: String? = null,
    val blockKey: String? = null,
    val dynamicFields: List<NativeTriggerDynamicFieldModel>? = null,
    val properties: List<NativeDynamicPropertiesModel>? = null,
    val triggers: List<NativeTriggerModel>? = null,
    val successTriggers: List<NativeTriggerModel>? = null,
    val failureTriggers: List<NativeTriggerModel>? = null,
)
