/*
 * Turns a block's action list into Compose click handlers. blockProvideEvent wraps a matching
 * action in a lambda or gives null. clickableEvents passes those lambdas to combinedClickable and
 * clears focus before each one runs. blockHandleEvent sends the block's list item index and the
 * matching action to onHandleAction.
 */
package io.zenralio.core.util

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import io.zenralio.core.api.provider.block.BlockProps
import io.zenralio.core.frame.domain.model.NativeActionModel

/**
 * Clicking is enabled when any of the three handlers is non-null. Long click and click still clear
 * focus even when their own handler is null, for example a block with only a double-click event.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Modifier.clickableEvents(
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    onDoubleClick: (() -> Unit)?
): Modifier {
    val focusManager = LocalFocusManager.current
    return this.combinedClickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = onClick != null || onLongClick != null || onDoubleClick != null,
        onLongClick = {
            focusManager.clearFocus()
            onLongClick?.invoke()
        },
        // Null without a double-click event, so a single click does not wait out the double-tap timeout.
        onDoubleClick = onDoubleClick?.let {
            {
                focusManager.clearFocus()
                it()
            }
        },
        onClick = {
            focusManager.clearFocus()
            onClick?.invoke()
        }
    )
}

/**
 * Only the first action whose event matches is sent. If none matches, onHandleAction gets null
 * along with the event type.
 */
internal fun blockHandleEvent(
    blockProps: BlockProps,
    action: List<NativeActionModel>,
    eventType: String
) {
    blockProps.onHandleAction(
        blockProps.listItemIndex,
        action.find { it.event == eventType },
        eventType
    )
}

internal fun blockHasEvent(action: List<NativeActionModel>, eventType: String): Boolean {
    return action.any { it.event == eventType }
}

internal fun blockProvideEvent(
    blockProps: BlockProps,
    action: List<NativeActionModel>,
    eventType: String
): (() -> Unit)? {
    // Returning null lets clickableEvents disable clicking for events the block does not define.
    return if (blockHasEvent(action, eventType)) {
        { blockHandleEvent(blockProps, action, eventType) }
    } else {
        null
    }
}
