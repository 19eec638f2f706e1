/*
 * Drives the example activity by hand under Robolectric and reads the screen only through Compose
 * semantics. For each window, nodes() walks the view tree level by level to find its Compose root,
 * then flattens that root's unmerged semantics tree. texts() and click() both build on that walk.
 * waitFor() polls those texts while it pumps snapshot notifications and the main looper, since
 * nothing else advances the UI here. Each click() is therefore followed by a waitFor() for the
 * text it should produce, and only then does show() print and draw the screen.
 */
package io.zenralio.example

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the example activity under Robolectric, the Android host here, against the stand-in server
 * at -Dexample.endpoint: prints the texts on the screen and saves it as a PNG, then clicks "Add one"
 * and does both again, then "Open details" and does both a third time. Not a test: run.sh starts it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunExample {

    /**
     * File(output, name) in show() needs this folder to exist already, or opening the output
     * stream fails.
     */
    private val output = File(System.getProperty("example.output", "target"))

    @Test
    fun run() {
        // Sends Log output, such as the LOG action's lines, to stdout next to the printed texts.
        ShadowLog.stream = System.out
        val intent = Intent(RuntimeEnvironment.getApplication(), ExampleActivity::class.java)
            .putExtra(ExampleActivity.EXTRA_ENDPOINT, System.getProperty("example.endpoint"))
            .putExtra(ExampleActivity.EXTRA_API_KEY, System.getProperty("example.apiKey", "stub-api-key"))
        // setup() takes the activity through create, start, resume and visible, so onCreate has
        // registered everything and set its content before polling starts.
        val activity = Robolectric.buildActivity(ExampleActivity::class.java, intent).setup().get()

        waitFor(activity.window.decorView) { "Hello" in it }
        show(activity.window.decorView, "example-1.png")

        click(activity.window.decorView, "Add one")
        waitFor(activity.window.decorView) { "Count: 1" in it }
        show(activity.window.decorView, "example-2.png")

        click(activity.window.decorView, "Open details")
        waitFor(activity.window.decorView) { "Goodbye" in it }
        show(activity.window.decorView, "example-3.png")
    }

    /** The activity's window and the dialogs shown over it, such as a DIALOG frame. */
    private fun windows(view: View): List<View> =
        listOf(view) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /**
     * Each view level is the children of the previous level's ViewGroups. The sequence ends when a
     * level is empty, and a window with no RootForTest adds no nodes.
     */
    private fun nodes(view: View): List<SemanticsNode> = windows(view).flatMap { window ->
        val root = generateSequence(listOf(window)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                .takeIf { it.isNotEmpty() }
        }.flatten().firstNotNullOfOrNull { it as? RootForTest } ?: return@flatMap emptyList()
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
    }

    /**
     * Nodes without a Text property add nothing, and a node with several texts adds each one.
     */
    private fun texts(view: View) =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitFor(view: View, condition: (List<String>) -> Boolean) {
        // The wait gives up 20 seconds after the call, not after the last change.
        val end = System.currentTimeMillis() + 20_000
        while (!condition(texts(view))) {
            check(System.currentTimeMillis() < end) { "The screen shows ${texts(view)}; is the stand-in server running?" }
            // Applies pending snapshot state changes so recomposition is scheduled, then runs 16
            // ms of main-looper work. The sleep lets other threads deliver results between rounds.
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun click(view: View, text: String) {
        println("click: $text")
        // This throws NoSuchElementException unless a single unmerged node has both the exact text
        // and an OnClick action. A null action is skipped.
        nodes(view).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action?.invoke()
    }

    private fun show(view: View, name: String) {
        texts(view).forEach { println("screen: $it") }
        // The view must already be laid out. A zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // A dialog is drawn over the dimmed activity, centred, as a device shows it.
        windows(view).drop(1).forEach { dialog ->
            canvas.drawColor(0x66000000)
            // save/restore keeps one dialog's translation from shifting the next. For example, a
            // 1080 px wide view and an 800 px dialog gives a 140 px left offset.
            canvas.save()
            canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        val file = File(output, name)
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved: ${file.absolutePath}")
    }
}
