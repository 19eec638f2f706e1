/*
 * Tests NativeFrameViewModel's trigger runner and variable setup without drawing anything.
 * viewModel starts a development cloud instance, registers a recording LOG action and event
 * logger, and resolves the view model by name. trigger sets each trigger's "message" property to
 * its id, so the LOG action records ids in the order the triggers run. The tests cover event
 * matching, the tree of root and sub-triggers chosen by callback, the fallback for unregistered
 * types, and the order in which route arguments and global parameters override frame variables.
 */
package io.zenralio.core.frame.presenter

import io.zenralio.core.RecordingAction
import io.zenralio.core.RecordingLogger
import io.zenralio.core.StubInstances
import io.zenralio.core.api.provider.action.ActionProps
import io.zenralio.core.api.provider.action.INativeAction
import io.zenralio.core.api.provider.action.NativeActionProviderRegistry
import io.zenralio.core.api.provider.logger.NativeLoggerProviderRegistry
import io.zenralio.core.di.NativeCoreSDKInjector
import io.zenralio.core.frame.domain.model.NativeActionModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerPropertyModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerThen
import io.zenralio.core.frame.domain.repository.FrameRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NativeFrameViewModelTest {

    @get:Rule
    val stub = StubInstances()

    private val log = RecordingAction()
    private val logger = RecordingLogger()

    private fun viewModel(name: String): NativeFrameViewModel {
        val koin = stub.cloud(name, developmentMode = true)
        NativeActionProviderRegistry.getOrCreate(name).provideAction("LOG", log)
        NativeLoggerProviderRegistry.getOrCreate(name).provideEventLogger("test", logger)
        return koin.get(named(name))
    }

    /**
     * An empty parentId makes a root trigger. Otherwise then names the parent callback (SUCCESS,
     * FAILURE or NEXT) that starts this trigger.
     */
    private fun trigger(id: String, keyType: String, parentId: String = "", then: NativeActionTriggerThen = NativeActionTriggerThen.END) =
        NativeActionTriggerModel(
            name = id, id = id, parentId = parentId, version = 1, keyType = keyType, then = then,
            properties = mapOf("message" to NativeActionTriggerPropertyModel("message", id, "STRING")),
            data = emptyMap(),
        )

    @Test
    fun `root triggers run in order and only the sub-triggers matching the callback follow`() {
        val vm = viewModel("triggers")
        // CHECK always calls onSuccess, so only the SUCCESS child of "check" should follow it.
        NativeActionProviderRegistry.getOrCreate("triggers").provideAction("CHECK", object : INativeAction {
            override fun handle(actionProps: ActionProps) = actionProps.onSuccess(actionProps.trigger!!)
        })
        val action = NativeActionModel(
            id = "a", key = "button", event = "onClick",
            triggers = listOf(
                trigger("check", "CHECK"),
                trigger("on-success", "LOG", "check", NativeActionTriggerThen.SUCCESS),
                trigger("on-failure", "LOG", "check", NativeActionTriggerThen.FAILURE),
                trigger("on-next", "LOG", "check", NativeActionTriggerThen.NEXT),
                trigger("second-root", "LOG"),
                trigger("after-second", "LOG", "second-root", NativeActionTriggerThen.NEXT),
            )
        )

        // The action's event is onClick, so onLongClick must run nothing.
        vm.handleAction(-1, action, "onLongClick")
        assertEquals(emptyList<String>(), log.messages)

        vm.handleAction(-1, action, "onClick")
        // Trace: check reports success, so on-success runs while on-failure and on-next are
        // skipped. Then the second root runs, and after-second follows as its NEXT child. This
        // shows that a root's branch finishes before the next root starts.
        assertEquals(listOf("on-success", "second-root", "after-second"), log.messages)
    }

    @Test
    fun `a trigger type nobody registered runs the fallback and stops its branch`() {
        val vm = viewModel("unknown")
        val fallbacks = mutableListOf<String>()
        NativeActionProviderRegistry.getOrCreate("unknown").fallbackAction = { keyType, name -> fallbacks += "$keyType:$name" }
        val action = NativeActionModel(
            id = "a", key = "button", event = "onClick",
            triggers = listOf(trigger("open", "NAVIGATE"), trigger("after-open", "LOG", "open", NativeActionTriggerThen.NEXT)),
        )

        // No provider is registered for NAVIGATE here, so the fallback receives "NAVIGATE:open".
        vm.handleAction(-1, action, "onClick")

        assertEquals(listOf("NAVIGATE:open"), fallbacks)
        // The empty log shows that the fallback reports no outcome, so the NEXT child after-open
        // is never started.
        assertEquals(emptyList<String>(), log.messages)
        // single also checks that exactly one FALLBACK_ACTION event was logged.
        val logged = logger.named("FALLBACK_ACTION").single().second
        assertEquals("WARNING", logged["level"])
        assertEquals("onClick", logged["event_name"])
    }

    @Test
    fun `route arguments and then global parameters override the frame's variables`() {
        val vm = viewModel("variables")
        // The global parameters are set before setupFrame so that they apply to this frame.
        NativeCoreSDKInjector.get("variables").koin.get<FrameRepository>(named("variables")).setGlobalParameters("user" to "global", "theme" to "dark")

        // Worked example: count comes from the route as "7", user is "route" from the route but
        // "global" wins, and theme exists only as a global parameter.
        vm.setupFrame("home", mapOf("count" to "7", "user" to "route"))
        // Variables arrive asynchronously on the main looper, so the test idles it for up to 10 s
        // until theme, which comes from the globals, shows up.
        val end = System.currentTimeMillis() + 10_000
        while (vm.variablesState.value["theme"] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val variables = vm.variablesState.value
        assertEquals("7", variables["count"]?.value)
        assertEquals("global", variables["user"]?.value)
        assertEquals("dark", variables["theme"]?.value)
    }
}
