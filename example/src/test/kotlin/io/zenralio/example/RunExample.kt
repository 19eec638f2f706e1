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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the example activity under Robolectric, the Android host here, against the stand-in server
 * at -Dexample.endpoint: prints the texts on the screen and saves it as a PNG, then clicks the
 * button and does both again. Not a test: run.sh starts it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunExample {

    private val output = File(System.getProperty("example.output", "target"))

    @Test
    fun run() {
        ShadowLog.stream = System.out
        val intent = Intent(RuntimeEnvironment.getApplication(), ExampleActivity::class.java)
            .putExtra(ExampleActivity.EXTRA_ENDPOINT, System.getProperty("example.endpoint"))
            .putExtra(ExampleActivity.EXTRA_API_KEY, System.getProperty("example.apiKey", "stub-api-key"))
        val activity = Robolectric.buildActivity(ExampleActivity::class.java, intent).setup().get()

        waitFor(activity.window.decorView) { "Add one" in it }
        show(activity.window.decorView, "example-1.png")

        click(activity.window.decorView, "Add one")
        waitFor(activity.window.decorView) { "Count: 1" in it }
        show(activity.window.decorView, "example-2.png")
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val root = generateSequence(listOf(view)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                .takeIf { it.isNotEmpty() }
        }.flatten().firstNotNullOfOrNull { it as? RootForTest } ?: return emptyList()
        return generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
    }

    private fun texts(view: View) =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitFor(view: View, condition: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition(texts(view))) {
            check(System.currentTimeMillis() < end) { "The screen shows ${texts(view)}; is the stand-in server running?" }
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun click(view: View, text: String) {
        println("click: $text")
        nodes(view).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action?.invoke()
    }

    private fun show(view: View, name: String) {
        texts(view).forEach { println("screen: $it") }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(output, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved: ${file.absolutePath}")
    }
}
