/*
 * Renders the frame held by NativeFrameViewModel as a tree of Compose views. NativeFrame chooses
 * loading, content or error from the frame state. The content path reads the variable, action and
 * block maps, finds the root block, ties the root's appear and disappear actions to the lifecycle,
 * and starts a recursive builder. The builder maps each block's keyType to a provided
 * INativeBlock, and all actions and variable changes flow back to the view model through two
 * callbacks passed down the tree.
 */
package io.zenralio.core.frame.presenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.zenralio.core.api.provider.block.BlockProps
import io.zenralio.core.api.provider.block.INativeBlock
import io.zenralio.core.frame.domain.model.NativeActionModel
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeVariableModel

@Composable
fun ListenLifecycleEvents(
    lifecycle: Lifecycle,
    onStart: () -> Unit,
    onStop: () -> Unit,
) {
    // Keyed on the lifecycle, so a new lifecycle removes the old observer and registers a fresh
    // one, and onDispose removes the observer when this leaves composition.
    DisposableEffect(lifecycle) {
        // Only start and stop are forwarded; resume, pause, destroy and the other events are
        // ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_STOP -> onStop()
                else -> {}
            }
        }
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun NativeFrame(
    nativeFrameViewModel: NativeFrameViewModel,
    loading: @Composable () -> Unit,
    error: @Composable (String) -> Unit,
) {
    val state = nativeFrameViewModel.nativeFrameState.collectAsState()

    // Loading wins over content and content wins over error; with no frame and an empty error,
    // nothing is drawn.
    if (state.value.isLoading) {
        loading()
    } else if (state.value.frame != null) {
        NativeFrameBlockHoist(nativeFrameViewModel)
    } else if (state.value.error.isNotEmpty()) {
        error(state.value.error)
    }
}

@Composable
private fun NativeFrameBlockHoist(nativeFrameViewModel: NativeFrameViewModel) {
    val variablesState = nativeFrameViewModel.variablesState.collectAsState()
    val actionsState = nativeFrameViewModel.frameActionState.collectAsState()
    val blocksState = nativeFrameViewModel.blocksState.collectAsState()
    // With no blocks nothing is drawn, and the lifecycle listener below is not registered either.
    if (blocksState.value.isEmpty()) {
        return
    }

    // The root block is the one without a parent
    val rootBlock = blocksState.value.values.firstOrNull { it.parentId.isNullOrEmpty() }
    // A root whose id is null or empty counts as absent, since children are matched against this
    // id.
    if (rootBlock?.id.isNullOrEmpty()) {
        return
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Actions are indexed by block key, not id, so the root's key is used for the lookups below.
    val rootKey = blocksState.value.values.firstOrNull { it.parentId.isNullOrEmpty() }?.key
    // On start the root's first onAppear action is sent, and on stop its first onDisappear; -1
    // means no list item, and if the root has no such action a null action is still passed with
    // the event name.
    ListenLifecycleEvents(
        lifecycle = lifecycleOwner.lifecycle,
        onStart = {
            val rootAction = actionsState.value[rootKey]?.find { it.event == "onAppear" }
            nativeFrameViewModel.handleAction(-1, rootAction, "onAppear")
        },
        onStop = {
            val rootAction = actionsState.value[rootKey]?.find { it.event == "onDisappear" }
            nativeFrameViewModel.handleAction(-1, rootAction, "onDisappear")
        },
    )

    NativeFrameBlockBuilder(
        providedBlock = nativeFrameViewModel.providedBlock,
        variables = variablesState.value,
        actions = actionsState.value,
        blocks = blocksState.value,
        block = rootBlock,
        onHandleAction = { listItemIndex, action, event ->
            nativeFrameViewModel.handleAction(listItemIndex, action, event)
        },
        onHandleVariable = {
            nativeFrameViewModel.handleVariable(it)
        },
    )
}

@Composable
private fun NativeFrameBlockBuilder(
    providedBlock: Map<String, INativeBlock>,
    variables: Map<String, NativeVariableModel>,
    actions: Map<String, List<NativeActionModel>>,
    blocks: Map<String, NativeBlockModel>,
    block: NativeBlockModel?,
    onHandleAction: (
        listItemIndex: Int,
        action: NativeActionModel?,
        event: String,
    ) -> Unit,
    onHandleVariable: (
        nativeVariableModel: NativeVariableModel,
    ) -> Unit,
    listItemIndex: Int = -1,
) {
    // A keyType with no provided renderer draws nothing for this block or any of its children.
    val nativeBlock = providedBlock[block?.keyType]
    // Mutates the model: subBlocks is rebuilt on each composition from the flat map and holds
    // every block whose parentId equals this block's id.
    block?.subBlocks = blocks.filter { it.value.parentId == block?.id }.toMutableMap()
    if (nativeBlock != null) {
        // The content callback renders only children whose slot matches the requested one, in
        // ascending position, each through this same builder with the same maps and callbacks.
        nativeBlock.BlockView(
            BlockProps(
                listItemIndex = listItemIndex,
                variables = variables,
                onHandleVariable = onHandleVariable,
                actions = actions,
                onHandleAction = onHandleAction,
                frontLayer = block,
                blockContentBuilder = { subBlocks, slot, listItemIndexValue ->
                    subBlocks
                        .filter { it.value.slot == slot.slot }.toList()
                        .sortedBy { it.second.position }.forEach { subBlock ->
                            NativeFrameBlockBuilder(
                                providedBlock = providedBlock,
                                variables = variables,
                                actions = actions,
                                blocks = blocks,
                                block = subBlock.second,
                                onHandleAction = onHandleAction,
                                onHandleVariable = onHandleVariable,
                                listItemIndex = if (listItemIndexValue == -1) {
                                    // A -1 from the renderer keeps the inherited index; otherwise
                                    // its value wins, so a list passing 2 gives its children 2,
                                    // and their children passing -1 still get 2.
                                    listItemIndex
                                } else {
                                    listItemIndexValue
                                },
                            )
                        }
                },
            ),
        )
    }
}
