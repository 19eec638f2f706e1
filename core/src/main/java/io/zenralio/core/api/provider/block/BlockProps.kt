package io.zenralio.core.api.provider.block

import androidx.compose.runtime.Composable
import io.zenralio.core.frame.domain.model.NativeActionModel
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeBlockSlotModel
import io.zenralio.core.frame.domain.model.NativeVariableModel

/**
 * What a block composable receives: its block, whose subBlocks are its direct children, lookups
 * of the frame's variables and of its own actions by event, the dispatchers, and
 * nativeBlockContent, which draws the children of one slot. A listItemIndex of -1 means the block
 * is in no list item; an itemIndex of -1 given to nativeBlockContent keeps the block's own index.
 */
data class BlockProps(
    val instanceName: String,
    val onLocalize: (String) -> String?,
    val onFindAction: (eventType: String) -> NativeActionModel?,
    val onHandleAction: (listItemIndex: Int, action: NativeActionModel?, eventType: String) -> Unit,
    val onFindVariable: (String) -> NativeVariableModel?,
    val onHandleVariable: (NativeVariableModel) -> Unit,
    val listItemIndex: Int,
    val nativeBlock: NativeBlockModel,
    val nativeBlockContent: @Composable (
        subBlocks: Map<String, NativeBlockModel>,
        slot: NativeBlockSlotModel,
        itemIndex: Int,
        scope: Any?,
    ) -> Unit,
)
