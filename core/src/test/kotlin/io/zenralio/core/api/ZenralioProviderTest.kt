package io.zenralio.core.api

import android.content.Intent
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import io.zenralio.core.ButtonBlock
import io.zenralio.core.ColumnBlock
import io.zenralio.core.ComposeScreen
import io.zenralio.core.RecordingAction
import io.zenralio.core.RecordingLogger
import io.zenralio.core.StubInstances
import io.zenralio.core.TextBlock
import io.zenralio.core.api.provider.action.ActionProps
import io.zenralio.core.api.provider.action.INativeAction
import io.zenralio.core.api.provider.action.NativeActionProviderRegistry
import io.zenralio.core.api.provider.block.NativeBlockProviderRegistry
import io.zenralio.core.api.provider.logger.NativeLoggerProviderRegistry
import io.zenralio.core.api.provider.magic.INativeMagicContractor
import io.zenralio.core.api.provider.magic.NativeMagicProvider
import io.zenralio.core.navigator.NativeNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZenralioProviderTest {

    @get:Rule
    val stub = StubInstances()

    @Test
    fun `the scaffold opens the start frame and the navigator moves between frames`() {
        // developmentMode is true here, unlike the default that the other test uses.
        val koin = stub.cloud("app", developmentMode = true)
        // The navigator is qualified by the instance name, so each instance has its own.
        val navigator = koin.get<NativeNavigator>(named("app"))
        val log = RecordingAction()
        val logger = RecordingLogger()
        // Registries are keyed by the instance name, so these block types apply only to frames of
        // "app".
        NativeBlockProviderRegistry.getOrCreate("app").apply {
            provideBlock("COLUMN", ColumnBlock)
            provideBlock("TEXT", TextBlock)
            provideBlock("BUTTON", ButtonBlock)
        }
        NativeActionProviderRegistry.getOrCreate("app").apply {
            provideAction("LOG", log)
            // Reads the trigger's "route" property and hands it to the navigator; a missing route
            // becomes an empty string.
            provideAction("NAVIGATE", object : INativeAction {
                override fun handle(actionProps: ActionProps) {
                    navigator.navigateTo(actionProps.trigger?.properties?.get("route")?.value.orEmpty())
                }
            })
        }
        NativeLoggerProviderRegistry.getOrCreate("app").provideEventLogger("test", logger)
        // The contractor's text must show beside the start frame, as checked below.
        koin.get<NativeMagicProvider>(named("app")).provideMagicContractor(object : INativeMagicContractor {
            @Composable
            override fun MagicContractorBlock() = BasicText("contractor")
        })

        // A frame is left only once its sync is told, or leaving would cancel the sync.
        fun synced(route: String, times: Int) =
            logger.named("FRAME_SYNC_STATE").count { it.second["frame_route"] == route } == times

        // Every provider is registered before the screen is composed, so the first frame finds its
        // blocks and actions.
        val screen = ComposeScreen { ZenralioProvider(instanceName = "app") }
        screen.waitForText("Zenralio demo")
        assertTrue("contractor" in screen.texts())

        // "Open details" must be a clickable node carrying that text, such as a ButtonBlock.
        screen.click("Open details")
        screen.waitForText("Details")
        // The start frame's text stays on screen while details is shown.
        assertTrue("Zenralio demo" in screen.texts())
        screen.waitUntil { synced("details", 1) }

        // The next step proceeds only after details sync has been told once, so going back does
        // not cancel it.
        navigator.popBackStack()
        screen.waitUntil { "Details" !in screen.texts() }

        navigator.navigateTo("details")
        screen.waitForText("Details")
        screen.waitUntil { synced("details", 2) }
        // popOut("details") also removes the details frame, like popBackStack did above.
        navigator.popOut("details")
        screen.waitUntil { "Details" !in screen.texts() }

        // A full-screen frame with a route argument replaces the start frame, and back again.
        navigator.navigateTo("item/42")
        // The sync event names the route pattern "item/{id}", not "item/42", because route
        // arguments are matched against the declared route.
        screen.waitUntil { "42" in screen.texts() && "Zenralio demo" !in screen.texts() && synced("item/{id}", 1) }
        navigator.popBackStack()
        screen.waitUntil { "Zenralio demo" in screen.texts() && "42" !in screen.texts() }
        // Idles one more second so that late appear, disappear and sync events have arrived before
        // the assertions count them.
        val settled = System.currentTimeMillis() + 1_000
        screen.waitUntil { System.currentTimeMillis() > settled }

        // Home disappears and reappears only around the item frame, which replaces it; the details
        // frame leaves home in place.
        assertEquals(
            listOf(
                "home appeared",
                "details appeared", "details disappeared",
                "details appeared", "details disappeared",
                "home disappeared", "home appeared",
            ),
            log.messages
        )
        val synced = logger.named("FRAME_SYNC_STATE").groupingBy { it.second["frame_route"] }.eachCount()
        // Counts sync events per route: one for home, two for the two visits to details, and one
        // for the item route.
        assertEquals(mapOf("home" to 1, "details" to 2, "item/{id}" to 1), synced)
        // A FRAME_STATE event with level ERROR would mean a frame failed during the run.
        assertEquals(emptyList<String>(), logger.named("FRAME_STATE").mapNotNull { it.second["level"] }.filter { it == "ERROR" })
    }

    @Test
    fun `leaving the app starts the matching intent`() {
        // This instance uses the default config and is never drawn; the navigator alone starts the
        // intents.
        val navigator = stub.cloud("links").get<NativeNavigator>(named("links"))
        val started = shadowOf(RuntimeEnvironment.getApplication())

        // An external link becomes an ACTION_VIEW intent carrying the URL as its data.
        navigator.navigateToExternalWeb("https://example.org/a")
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://example.org/a", it.dataString)
        }

        // An internal link opens through a Custom Tabs intent, which the session extra identifies.
        navigator.navigateToInternalWeb("https://example.org/b")
        started.nextStartedActivity.let {
            assertEquals("https://example.org/b", it.dataString)
            assertTrue(it.hasExtra("android.support.customtabs.extra.SESSION"))
        }

        // Starts the activity named by package and class name; only the class name is checked.
        navigator.navigateToActivity("io.zenralio.app", "io.zenralio.app.Other")
        assertEquals("io.zenralio.app.Other", started.nextStartedActivity.component?.className)
    }
}
