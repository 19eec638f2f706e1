/*
 * Tests the helpers that turn block property text into shown values. props builds BlockProps with
 * a localization map holding only "greeting", two variables (INT count and JSON user) and an
 * optional list item index. The tests cover {var:} and {local:} placeholders, $name$ JSON paths
 * with {index}, typed expression evaluation, #SCRIPT…#ENDSCRIPT substitution, and the extraction
 * of key/variable pairs from braces.
 */
package io.zenralio.core.util

import io.zenralio.core.api.provider.block.BlockProps
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeVariableModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockHelpersTest {

    private val variables = mapOf(
        "count" to NativeVariableModel("count", "2", "INT"),
        "user" to NativeVariableModel("user", """{"name":"Ada","orders":[{"id":"o1"},{"id":"o2"}]}""", "JSON"),
    )

    /**
     * The default -1 means the block is not inside a list item.
     */
    private fun props(listItemIndex: Int = -1) = BlockProps(
        instanceName = "test",
        onLocalize = { key -> mapOf("greeting" to "Hallo")[key] },
        onFindAction = { null },
        onHandleAction = { _, _, _ -> },
        onFindVariable = { variables[it] },
        onHandleVariable = {},
        listItemIndex = listItemIndex,
        nativeBlock = NativeBlockModel(
            id = "b", parentId = "", version = 1, slot = "", keyType = "TEXT", key = "b", visibility = "",
            position = 0, data = emptyMap(), properties = emptyMap(), slots = emptyMap(),
        ),
        nativeBlockContent = { _, _, _, _ -> },
    )

    @Test
    fun `placeholders take variables and translations, and unknown ones stay as written`() {
        // Placeholders whose variable or translation is unknown stay verbatim rather than becoming
        // blank.
        assertEquals(
            "Hallo, 2 items {var:missing} {local:missing}",
            blockHandleVariableValue(props(), "{local:greeting}, {var:count} items {var:missing} {local:missing}")
        )
    }

    @Test
    fun `a JSON path reads the variable's JSON, with the list item index put in`() {
        assertEquals("Ada", blockHandleVariableValue(props(), "\$user\$.name"))
        // listItemIndex 1 replaces {index}, so orders[1].id resolves to "o2".
        assertEquals("o2", blockHandleVariableValue(props(listItemIndex = 1), "\$user\$.orders[{index}].id"))
        // A path that does not exist yields the string "null".
        assertEquals("null", blockHandleVariableValue(props(), "\$user\$.address.city"))
        // An array or object at the path is returned as compact JSON text.
        assertEquals("""[{"id":"o1"},{"id":"o2"}]""", blockHandleVariableValue(props(), "\$user\$.orders"))
    }

    @Test
    fun `conditions and arithmetic are evaluated by the value's type`() {
        // The type chooses how to evaluate: BOOLEAN handles comparisons, INT applies precedence (1
        // + 2 * 3 = 7), DOUBLE gives 5 / 2 = 2.5, STRING is returned unchanged, and a malformed
        // BOOLEAN gives "false".
        assertEquals("true", "2 > 1 && 3 >= 3".evaluateMixConditionOperator("BOOLEAN"))
        assertEquals("7", "1 + 2 * 3".evaluateMixConditionOperator("INT"))
        assertEquals("2.5", "5 / 2".evaluateMixConditionOperator("DOUBLE"))
        assertEquals("a-b", "a-b".evaluateMixConditionOperator("STRING"))
        assertEquals("false", "x == ".evaluateMixConditionOperator("BOOLEAN"))
    }

    @Test(timeout = 60_000)
    fun `scripts between markers are replaced by their result or their error`() = runBlocking {
        assertEquals("Total: 6!", "Total: #SCRIPT 2 * 3 #ENDSCRIPT!".replacingScriptValue())
        // typeof eval gives "undefined", so eval is not available inside these scripts.
        assertEquals("[undefined]", "[#SCRIPT typeof eval #ENDSCRIPT]".replacingScriptValue())
        // An endless loop is replaced by the timeout message, and the JUnit timeout guards against
        // a hang.
        assertEquals("[Execution timed out]", "[#SCRIPT while (true) {} #ENDSCRIPT]".replacingScriptValue())
        assertEquals(emptyList<Pair<String, String?>>(), """{"a":{"b":1}}""".extractKeyVariables())
        // Quoted JSON text yields no pairs. "{a:{b}}" yields a→"{b}", and the inner b becomes its
        // own key with no value.
        assertEquals(listOf("a" to "{b}", "b" to null), "{a:{b}}".extractKeyVariables())
    }
}
