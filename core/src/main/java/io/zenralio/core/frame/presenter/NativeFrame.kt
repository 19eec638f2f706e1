/*
 * Renders a block tree held in NativeFrameViewModel state as Compose UI. The frame state selects
 * loading, content or error. The root block is the one with no parent; its onAppear action fires
 * once per update generation. Each block's composable is resolved by key type and gets a
 * nativeBlockContent callback that recurses into its children slot by slot. The variable, action
 * and block maps are collected from the view model's flows and passed down unchanged to every
 * level.
 */
package io.zenralio.core.frame.presenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.zenralio.core.api.provider.block.BlockProps
import io.zenralio.core.api.provider.block.NONE_INDEX
import io.zenralio.core.api.provider.block.defaults.InternalFallbackBlock
import io.zenralio.core.api.provider.logger.LoggerEventLevel
import io.zenralio.core.frame.domain.model.NativeActionModel
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeVariableModel

/**
 * Checks loading first, then success; the error callback runs only when neither flag is set and
 * the message is non-empty, otherwise nothing is drawn.
 */
@Composable
fun NativeFrame(
    nativeFrameViewModel: NativeFrameViewModel,
    loading: @Composable () -> Unit = {},
    error: @Composable (String) -> Unit = {},
) {

    val state by nativeFrameViewModel.nativeFrameState.collectAsStateWithLifecycle()

    if (state.isLoading) {
        loading()
    } else if (state.isSuccess) {
        FrameRootHoist(nativeFrameViewModel)
    } else if (state.error.isNotEmpty()) {
        error(state.error)
    }
}

/**
 * The root is the first block, in the map's iteration order, whose parentId is empty; if there is
 * none, or its id is empty, nothing is drawn and no appear effect is registered.
 */
@Composable
private fun FrameRootHoist(nativeFrameViewModel: NativeFrameViewModel) {
    val blocks by nativeFrameViewModel.blocksState.collectAsStateWithLifecycle()

    val block = blocks.values.firstOrNull { it.parentId.isEmpty() }

    val appearGen by nativeFrameViewModel.frameUpdateGeneration.collectAsStateWithLifecycle()

    if (block == null || block.id.isEmpty()) {
        return
    }

    // Keyed on the update generation: each new generation first disposes the old effect, calling
    // onDisposeRoot, then fires onAppear again. NONE_INDEX marks a call outside any list item.
    DisposableEffect(appearGen) {
        // Reads the flow's current value when the effect runs, not the collected state; if the
        // root has no onAppear action, null is still passed to handleAction.
        val appearEvent = nativeFrameViewModel.actionState.value[block.key]
            ?.firstOrNull { it.event == "onAppear" }
        nativeFrameViewModel.handleAction(NONE_INDEX, appearEvent, "onAppear")
        onDispose {
            nativeFrameViewModel.onDisposeRoot(block)
        }
    }

    FrameHoist(
        vm = nativeFrameViewModel,
        rootBlock = block,
    )
}

/**
 * Collects the three maps so each emission recomposes, and the lookup lambdas below read the
 * latest maps.
 */
@Composable
private fun FrameHoist(
    vm: NativeFrameViewModel,
    rootBlock: NativeBlockModel,
) {
    val variables by vm.variablesState.collectAsStateWithLifecycle()
    val actions by vm.actionState.collectAsStateWithLifecycle()
    val blocks by vm.blocksState.collectAsStateWithLifecycle()

    // The fallback draws the app's fallback block, or the internal one, and logs a warning on
    // every composition. The root starts with list index NONE_INDEX.
    FrameBlockBuilder(
        instanceName = vm.instanceName,
        onFindVariable = { key -> variables[key] },
        onFindAction = { key, eventType -> actions[key]?.firstOrNull { it.event == eventType } },
        blocks = blocks,
        block = rootBlock,
        onHandleAction = { index, action, eventType -> vm.handleAction(index, action, eventType) },
        onLocalize = vm::onLocalize,
        onHandleVariable = { variable -> vm.handleVariable(variable, true) },
        onFindBlock = { keyType -> vm.nativeBlockProvider.providedBlocks[keyType] },
        onBlockFallBack = { keyType, key ->
            vm.nativeBlockProvider.fallbackBlock?.invoke(keyType, key) ?: InternalFallbackBlock(keyType)
            vm.logger(
                level = LoggerEventLevel.WARNING,
                event = "FALLBACK_BLOCK",
                message = "The $key block isn’t available in this app version",
                parameters = mapOf(
                    "state" to "FALLBACK_BLOCK",
                    "key_type" to keyType,
                    "key" to key,
                )
            )
        },
        listItemIndex = NONE_INDEX,
    )
}

/**
 * Draws one block, then its children recursively through nativeBlockContent; a null block or an
 * empty key type goes to the fallback with empty strings in place of the missing values.
 */
@Composable
private fun FrameBlockBuilder(
    instanceName: String,
    onFindVariable: (String) -> NativeVariableModel?,
    onFindAction: (String, String) -> NativeActionModel?,
    blocks: Map<String, NativeBlockModel>,
    block: NativeBlockModel?,
    onHandleAction: (Int, NativeActionModel?, String) -> Unit,
    onLocalize: (String) -> String?,
    onHandleVariable: (NativeVariableModel) -> Unit,
    onFindBlock: (String) -> (@Composable ((BlockProps) -> Unit))?,
    onBlockFallBack: @Composable (String, String) -> Unit,
    listItemIndex: Int = NONE_INDEX,
) {
    if (block == null || block.keyType.isEmpty()) {
        onBlockFallBack("", block?.key ?: "")
        return
    }

    // The ROOT key type is not looked up among the provided blocks
    val nativeBlock = remember<(@Composable (BlockProps) -> Unit)?>(block.keyType) {
        // ROOT gets a composable that draws its children, slot by slot, in the order it declares.
        if (block.keyType == "ROOT") {
            { props ->
                props.nativeBlock.slots.values.forEach { slot ->
                    props.nativeBlockContent(props.nativeBlock.subBlocks.orEmpty(), slot, NONE_INDEX, null)
                }
            }
        } else {
            onFindBlock(block.keyType)
        }
    }

    // Neither ROOT nor any provided block matched the key type, so the fallback draws instead.
    if (nativeBlock == null) {
        onBlockFallBack(block.keyType, block.key)
        return
    }

    // Children are the blocks whose parentId equals this block's id; they are recomputed only when
    // the id or the blocks map changes.
    val subBlocks = remember(block.id, blocks) {
        blocks.filter { it.value.parentId == block.id }
    }

    // The copy carries the children so the block's composable can hand them back through
    // nativeBlockContent.
    val hoistBlock = remember(block, subBlocks) {
        block.copy(subBlocks = subBlocks.toMutableMap())
    }

    // A child inherits this block's list index unless the caller passes its own. For example, if a
    // list passes item 3, that item's whole subtree gets 3 until a nested list passes another
    // index.
    nativeBlock(
        BlockProps(
            instanceName = instanceName,
            onLocalize = onLocalize,
            onFindAction = { keyType -> onFindAction(hoistBlock.key, keyType) },
            onHandleAction = onHandleAction,
            onFindVariable = onFindVariable,
            onHandleVariable = onHandleVariable,
            listItemIndex = listItemIndex,
            nativeBlock = hoistBlock,
            nativeBlockContent = { subBlocks, slot, itemIndex, scope ->
                val subHierarchy = remember(subBlocks, slot.slot) {
                    // Keeps only children in the requested slot and sorts them by map key as
                    // strings, so a child keyed "10" is drawn before one keyed "2".
                    subBlocks.filter { it.value.slot == slot.slot }.toList().sortedBy { it.first }
                }
                subHierarchy.forEach { subBlock ->
                    FrameBlockBuilder(
                        instanceName = instanceName,
                        onFindVariable = onFindVariable,
                        onFindAction = onFindAction,
                        blocks = blocks,
                        block = subBlock.second,
                        onHandleAction = onHandleAction,
                        onLocalize = onLocalize,
                        onHandleVariable = onHandleVariable,
                        onFindBlock = onFindBlock,
                        onBlockFallBack = onBlockFallBack,
                        listItemIndex = if (itemIndex == NONE_INDEX) listItemIndex else itemIndex,
                    )
                }
            }
        )
    )
}
