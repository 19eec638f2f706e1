package io.zenralio.core

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A Compose screen in a Robolectric activity: what it shows is read from its semantics, and a
 * click runs a node's click action, as a person tapping it would.
 */
class ComposeScreen(content: @Composable () -> Unit) {
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    init {
        activity.setContent(content = content)
        ShadowLooper.idleMainLooper()
    }

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        val windows = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        windows.forEach { window -> root(window)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::walk) }
        return all
    }

    fun texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Idles the main looper until the condition holds, for work that other threads finish. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Advances the looper's clock too, so the frames Compose asks for are drawn.
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out; the screen shows ${texts()}" }
            Thread.sleep(20)
        }
    }

    fun waitForText(text: String) = waitUntil { text in texts() }

    fun click(text: String) {
        val node = nodes().first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action?.invoke()
        ShadowLooper.idleMainLooper()
    }
}
