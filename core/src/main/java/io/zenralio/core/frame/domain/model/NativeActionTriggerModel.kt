/*
 * Holds one trigger as serializable data whose subTriggers nest further triggers of the same type,
 * so a trigger forms a tree.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

/**
 * Only subTriggers has a default, so input may omit it; being a nullable var, it can later be set
 * to null or replaced.
 */
@Serializable
data class NativeActionTriggerModel(
    val name: String,
    val id: String,
    val parentId: String,
    val version: Int,
    val keyType: String,
    val then: NativeActionTriggerThen,
    val properties: Map<String, NativeActionTriggerPropertyModel>,
    val data: Map<String, NativeActionTriggerDataModel>,
    var subTriggers: List<NativeActionTriggerModel>? = listOf()
)
