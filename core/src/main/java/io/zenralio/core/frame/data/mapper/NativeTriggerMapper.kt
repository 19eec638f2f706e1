/*
 * Converts a nullable trigger entity tree into a model tree, replacing each absent list with an
 * empty list and recursing through nested triggers.
 */
package io.zenralio.core.frame.data.mapper

import io.zenralio.core.frame.data.entity.NativeTriggerEntity
import io.zenralio.core.frame.domain.model.NativeTriggerDynamicFieldModel
import io.zenralio.core.frame.domain.model.NativeTriggerModel

class NativeTriggerMapper {

    fun entityToModel(entity: NativeTriggerEntity): NativeTriggerModel {
        // Recursion follows triggers, successTriggers and failureTriggers, so the call depth
        // matches the entity tree's nesting; null type and blockKey values pass through unchanged.
        return NativeTriggerModel(
            type = entity.type,
            dynamicFields = entity.dynamicFields?.map { NativeTriggerDynamicFieldModel(it.key, it.value) } ?: emptyList(),
            blockKey = entity.blockKey,
            properties = entity.properties?.map { dynamicPropertiesEntityToModel(it) } ?: emptyList(),
            triggers = entity.triggers?.map { entityToModel(it) } ?: emptyList(),
            successTriggers = entity.successTriggers?.map { entityToModel(it) } ?: emptyList(),
            failureTriggers = entity.failureTriggers?.map { entityToModel(it) } ?: emptyList(),
        )
    }
}
