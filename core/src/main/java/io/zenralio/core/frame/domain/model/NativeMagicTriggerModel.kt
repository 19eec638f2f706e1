/*
 * Trigger with a parent id and string-keyed properties; subTriggers is a var that defaults to
 * empty, so nested triggers can be set after construction.
 */
package io.zenralio.core.frame.domain.model

data class NativeMagicTriggerModel(
    val id: String,
    val parentId: String,
    val keyType: String,
    val then: NativeMagicTriggerThen,
    val properties: Map<String, NativeMagicTriggerDynamicPropertiesModel>,
    var subTriggers: List<NativeMagicTriggerModel> = emptyList(),
)
