/*
 * Tests NativeScriptAction by running script text as a trigger against in-memory maps of variables
 * and blocks. The hoist callbacks write results back into those maps so the assertions can read
 * them. runScript wraps the code in a SCRIPT trigger, passes list index 3 and records each
 * callback as a string. The first test covers variable reads and writes, the {{index}}
 * substitution and a single-device block property update. The second checks that an endless loop
 * is cut off, while the write made before it and exactly one outcome survive.
 */
package io.zenralio.core.api.provider.action.defaults

import io.zenralio.core.api.provider.action.ActionProps
import io.zenralio.core.frame.domain.model.NativeActionTriggerModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerPropertyModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerThen
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeBlockPropertyModel
import io.zenralio.core.frame.domain.model.NativeVariableModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeScriptActionTest {

    @Test
    fun `a script reads and updates variables and block properties, with the list index put in`() {
        // "count" starts as the string "4" with type INT. The script converts it with Number and
        // doubles it, so the stored value is expected to be the string "8".
        val variables = mutableMapOf(
            "count" to NativeVariableModel("count", "4", "INT"),
            "label" to NativeVariableModel("label", "", "STRING"),
        )
        // The tablet and desktop values differ from the mobile one, so the test can see that a
        // mobile-only update leaves them untouched.
        val title = NativeBlockModel(
            id = "t", parentId = "", version = 1, slot = "", keyType = "TEXT", key = "title", visibility = "",
            position = 0, data = emptyMap(), slots = emptyMap(),
            properties = mapOf("text" to NativeBlockPropertyModel("text", "old", "old tablet", "old desktop", "STRING")),
        )
        val blocks = mutableMapOf("title" to title)
        val outcomes = mutableListOf<String>()
        // {{index}} is expected to become the ActionProps index 3, giving "row 3". The partial
        // object { mobile: "new" } is expected to change only valueMobile.
        val script = """
            updateVariable("count", Number(getVariable("count")) * 2);
            updateVariable("label", "row {{index}}");
            updateBlockProperties("title", "text", { mobile: "new" });
        """
        runScript(script, variables, blocks, onOutcome = { outcomes += it })

        assertEquals("8", variables["count"]?.value)
        assertEquals("row 3", variables["label"]?.value)
        assertEquals("new", blocks["title"]?.properties?.get("text")?.valueMobile)
        assertEquals("old tablet", blocks["title"]?.properties?.get("text")?.valueTablet)
        // Although the trigger's then is END, a script that completes is expected to report
        // through onNext, not onSuccess.
        assertEquals(listOf("next s"), outcomes)
    }

    /**
     * The JUnit timeout fails the test if the action's own script timeout never stops the loop.
     */
    @Test(timeout = 60_000)
    fun `a script that never ends is stopped by the timeout, and its trigger's outcome still comes`() {
        val variables = mutableMapOf("count" to NativeVariableModel("count", "0", "INT"))
        val outcomes = mutableListOf<String>()
        runScript("""updateVariable("count", 1); while (true) {}""", variables, mutableMapOf(), onOutcome = { outcomes += it })
        // The update made before the loop must be kept, and exactly one outcome of any kind must
        // be reported.
        assertEquals("1", variables["count"]?.value)
        assertEquals(1, outcomes.size)
    }

    /** Runs the script as trigger "s" and waits for it; each outcome is told as "next s", "success s" or "failure s". */
    private fun runScript(
        script: String,
        variables: MutableMap<String, NativeVariableModel>,
        blocks: MutableMap<String, NativeBlockModel>,
        onOutcome: (String) -> Unit,
    ) = runBlocking {
        val trigger = NativeActionTriggerModel(
            name = "script", id = "s", parentId = "", version = 1, keyType = "SCRIPT", then = NativeActionTriggerThen.END,
            properties = mapOf("script" to NativeActionTriggerPropertyModel("script", script, "STRING")),
            data = emptyMap(),
        )
        // onHoistVariable ignores a null variable; the other hoist callback replaces the block
        // stored under its key.
        NativeScriptAction().handle(
            ActionProps(
                instanceName = "test", index = 3, viewModelScope = this,
                onFindVariable = { variables[it] },
                onHoistVariable = { variable -> variable?.let { variables[it.key] = it } },
                onFindBlock = { blocks[it] },
                onHoistBlock = { blocks[it.key] = it },
                trigger = trigger,
                onNext = { onOutcome("next ${it.id}") },
                onSuccess = { onOutcome("success ${it.id}") },
                onFailure = { onOutcome("failure ${it.id}") },
            )
        )
    }
}
