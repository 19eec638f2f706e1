/*
 * Describes one trigger node; subTriggers is the only var, so a child trigger list can be assigned
 * after construction.
 */
package io.zenralio.core.frame.domain.model

data class NativeActionTriggerModel(
    val id: String,
    val parentId: String,
    val keyType: String,
    val then: NativeActionTriggerThen,
    val properties: Map<String, NativeActionTriggerPropertyModel>,
    val data: Map<String, NativeActionTriggerDataModel>,
    var subTriggers: List<NativeActionTriggerModel> = listOf(),
)
