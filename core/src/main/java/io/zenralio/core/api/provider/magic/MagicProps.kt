/*
 * Bundles what a magic handler gets: list index, coroutine scope, variables, blocks, the trigger,
 * and callbacks for reporting changes and choosing the next trigger.
 */
package io.zenralio.core.api.provider.magic

import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeMagicTriggerModel
import io.zenralio.core.frame.domain.model.NativeVariableModel
import kotlinx.coroutines.CoroutineScope

/**
 * Every field but the index and scope is nullable, so handlers must check each one before use.
 */
data class MagicProps(
    val listItemIndex: Int,
    val coroutineScope: CoroutineScope,
    val variables: Map<String, NativeVariableModel>?,
    val onVariableChange: ((NativeVariableModel) -> Unit)?,
    val blocks: Map<String, NativeBlockModel>?,
    val onChangeBlock: ((NativeBlockModel) -> Unit)?,
    val nativeTrigger: NativeMagicTriggerModel?,
    val onHandleNextTrigger: ((NativeMagicTriggerModel) -> Unit)?,
    val onHandleSuccessNextTrigger: ((NativeMagicTriggerModel) -> Unit)?,
    val onHandleFailureNextTrigger: ((NativeMagicTriggerModel) -> Unit)?
)
