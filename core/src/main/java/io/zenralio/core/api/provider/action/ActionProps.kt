package io.zenralio.core.api.provider.action

import io.zenralio.core.frame.domain.model.NativeActionTriggerModel
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeVariableModel
import kotlinx.coroutines.CoroutineScope

/**
 * Passed to INativeAction.handle: the list index the event came from (-1 outside a list), the
 * frame's scope, lookups and hoisting of variables and blocks, the trigger, and the callbacks that
 * run the trigger's sub-triggers whose then is NEXT, SUCCESS or FAILURE.
 */
data class ActionProps(
    val instanceName: String,
    val index: Int,
    val viewModelScope: CoroutineScope,
    val onFindVariable: (String) -> NativeVariableModel?,
    val onHoistVariable: (NativeVariableModel?) -> Unit,
    val onFindBlock: (String) -> NativeBlockModel?,
    val onHoistBlock: (NativeBlockModel) -> Unit,
    val trigger: NativeActionTriggerModel?,
    val onNext: (NativeActionTriggerModel) -> Unit,
    val onSuccess: (NativeActionTriggerModel) -> Unit,
    val onFailure: (NativeActionTriggerModel) -> Unit,
)
