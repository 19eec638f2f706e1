/*
 * Tests the NativeFrame composable end to end under Robolectric. show starts a development cloud
 * instance and registers column, text and, optionally, button block providers under the instance
 * name. It also registers a recording LOG action and event logger, optionally picks a language,
 * sets up the view model for route "home" and renders it with loading and error slots. The first
 * test checks the drawn texts, the appear trigger, the sync and load log events, and that a click
 * updates the count and logs the change. The second drops the button provider to exercise the
 * fallback path.
 */
package io.zenralio.core.frame.presenter

import androidx.compose.foundation.text.BasicText
import io.zenralio.core.ButtonBlock
import io.zenralio.core.ColumnBlock
import io.zenralio.core.ComposeScreen
import io.zenralio.core.RecordingAction
import io.zenralio.core.RecordingLogger
import io.zenralio.core.StubInstances
import io.zenralio.core.TextBlock
import io.zenralio.core.api.provider.action.NativeActionProviderRegistry
import io.zenralio.core.api.provider.block.NativeBlockProviderRegistry
import io.zenralio.core.api.provider.logger.NativeLoggerProviderRegistry
import io.zenralio.core.frame.domain.useCase.LocalizationUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeFrameTest {

    @get:Rule
    val stub = StubInstances()

    /**
     * JUnit creates a new test class instance for each test, so these recorders start empty every
     * time.
     */
    private val log = RecordingAction()
    private val logger = RecordingLogger()

    private fun show(name: String, withButtons: Boolean = true, language: String? = null): ComposeScreen {
        val koin = stub.cloud(name, developmentMode = true)
        NativeBlockProviderRegistry.getOrCreate(name).apply {
            provideBlock("COLUMN", ColumnBlock)
            provideBlock("TEXT", TextBlock)
            if (withButtons) provideBlock("BUTTON", ButtonBlock)
        }
        NativeActionProviderRegistry.getOrCreate(name).provideAction("LOG", log)
        NativeLoggerProviderRegistry.getOrCreate(name).provideEventLogger("test", logger)
        // The language is chosen before setupFrame, and the first test expects the German greeting
        // among the first drawn texts.
        language?.let { koin.get<LocalizationUseCase>(named(name)).setLocalization(it) }
        val viewModel = koin.get<NativeFrameViewModel>(named(name))
        viewModel.setupFrame("home", emptyMap())
        return ComposeScreen {
            NativeFrame(viewModel, loading = { BasicText("loading") }, error = { BasicText("error: $it") })
        }
    }

    @Test
    fun `draws a frame from the server with the registered blocks, localized, and a click runs its triggers`() {
        val screen = show("frame", language = "de")
        // Waiting for the title skips past the loading slot until the frame is drawn.
        screen.waitForText("Zenralio demo")
        assertEquals(
            listOf("Zenralio demo", "Hallo", "Count: 0", "Add one", "Open details"),
            screen.texts()
        )
        // Drawing the frame runs its appear trigger once, which the LOG action records.
        assertEquals(listOf("home appeared"), log.messages)
        assertEquals("FRAME_SYNC_SUCCEED", logger.named("FRAME_SYNC_STATE").last().second["state"])
        assertEquals("FRAME_LOAD_SUCCEED", logger.named("FRAME_STATE").last().second["state"])

        screen.click("Add one")
        screen.waitForText("Count: 1")
        // The new count text and the logged click are awaited separately, since the test does not
        // assume they arrive together.
        screen.waitUntil { "clicked" in log.messages }

        // The last VARIABLE_CHANGE event carries the key, the new and previous values, the level,
        // a readable message and the frame route.
        val change = logger.named("VARIABLE_CHANGE").last().second
        assertEquals("count", change["key"])
        assertEquals("1", change["new_value"])
        assertEquals("0", change["previous_value"])
        assertEquals("DEBUG", change["level"])
        assertEquals("Variable changed: count changed from '0' to '1'", change["message"])
        assertEquals("home", change["frame_route"])
    }

    @Test
    fun `block and trigger types the app did not register fall back and are logged`() {
        var fallbackBlocks = listOf<String>()
        var fallbackActions = listOf<String>()
        // This fallback receives the block's key type and key, records them and draws a text in
        // place of the block.
        NativeBlockProviderRegistry.getOrCreate("sparse").fallbackBlock = { keyType, key ->
            fallbackBlocks = fallbackBlocks + "$keyType:$key"
            BasicText("missing $key")
        }
        NativeActionProviderRegistry.getOrCreate("sparse").fallbackAction = { keyType, name ->
            fallbackActions = fallbackActions + "$keyType:$name"
        }
        val screen = show("sparse", withButtons = false)
        screen.waitForText("missing e_button")
        // With no BUTTON provider, the f_details button must also go through the fallback.
        assertTrue("BUTTON:f_details" in fallbackBlocks)
        val logged = logger.named("FALLBACK_BLOCK").last().second
        assertEquals("WARNING", logged["level"])
        assertEquals("BUTTON", logged["key_type"])
    }
}
