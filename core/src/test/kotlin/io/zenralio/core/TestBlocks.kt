/*
 * Each block reads its props and draws with plain Compose. TextBlock and ButtonBlock resolve the
 * "text" property through blockHandleVariableValue. ButtonBlock's click looks up the "onClick"
 * action and passes it to onHandleAction together with the block's list item index.
 * RecordingAction keeps messages in the order triggers run. RecordingLogger locks its list for
 * both logging and reading, so events logged on other threads are seen whole.
 */
package io.zenralio.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zenralio.core.api.provider.action.ActionProps
import io.zenralio.core.api.provider.action.INativeAction
import io.zenralio.core.api.provider.block.BlockProps
import io.zenralio.core.api.provider.block.INativeBlock
import io.zenralio.core.api.provider.logger.INativeLogger
import io.zenralio.core.util.blockHandleVariableValue

/** The blocks, action and logger an app registers to draw the stand-in's frames. */
object ColumnBlock : INativeBlock {
    @Composable
    override fun BlockView(props: BlockProps) {
        Column {
            // Slots are drawn in the map's iteration order, each from the same sub-block list; a
            // null list is passed as empty.
            props.nativeBlock.slots.values.forEach { slot ->
                props.nativeBlockContent(props.nativeBlock.subBlocks.orEmpty(), slot, -1, this)
            }
        }
    }
}

object TextBlock : INativeBlock {
    @Composable
    override fun BlockView(props: BlockProps) {
        // A missing text property, or a null resolved value, shows as empty text instead of
        // failing.
        BasicText(blockHandleVariableValue(props, props.nativeBlock.properties["text"]?.valueMobile).orEmpty())
    }
}

object ButtonBlock : INativeBlock {
    @Composable
    override fun BlockView(props: BlockProps) {
        BasicText(
            blockHandleVariableValue(props, props.nativeBlock.properties["text"]?.valueMobile).orEmpty(),
            Modifier.clickable { props.onHandleAction(props.listItemIndex, props.onFindAction("onClick"), "onClick") }
        )
    }
}

/** Records each trigger it runs by its "message" property, then runs the NEXT sub-triggers. */
class RecordingAction : INativeAction {
    val messages = mutableListOf<String>()

    override fun handle(actionProps: ActionProps) {
        // A call with no trigger records nothing and does not continue the chain.
        val trigger = actionProps.trigger ?: return
        // A trigger without a message property is recorded as an empty string.
        messages += trigger.properties["message"]?.value.orEmpty()
        actionProps.onNext(trigger)
    }
}

class RecordingLogger : INativeLogger {
    val events = mutableListOf<Pair<String, Map<String, String>>>()

    override fun log(eventName: String, parameters: Map<String, String>) {
        synchronized(events) { events += eventName to parameters }
    }

    /**
     * filter builds a new list under the lock, so the caller can go through it while logging
     * continues.
     */
    fun named(eventName: String) = synchronized(events) { events.filter { it.first == eventName } }
}
