package io.zenralio.core.api.provider.action

import io.zenralio.core.frame.domain.model.NativeActionTriggerModel
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeVariableModel
import kotlinx.coroutines.CoroutineScope

/**
 * Passed to INativeAction.handle. Every field except listItemIndex and coroutineScope is nullable,
 * so an action must cope with absent variables, blocks, trigger or callbacks.
 */
data class ActionProps(
    val listItemIndex: Int,
    val coroutineScope: CoroutineScope,
    val variables: Map<String, NativeVariableModel>?,
    val onVariableChange: ((NativeVariableModel) -> Unit)?,
    val blocks: Map<String, NativeBlockModel>?,
    val onChangeBlock: ((NativeBlockModel) -> Unit)?,
    val trigger: NativeActionTriggerModel?,
    val onHandleNextTrigger: ((NativeActionTriggerModel) -> Unit)?,
    val onHandleSuccessNextTrigger: ((NativeActionTriggerModel) -> Unit)?,
    val onHandleFailureNextTrigger: ((NativeActionTriggerModel) -> Unit)?,
)
