package io.zenralio.core

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import io.zenralio.core.type.FrameKeyValueInput
import io.zenralio.core.type.FrameParameterInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the server gets (the variables of a frame query) and what the library reads (a
 * frameProduction response), through the operations' own adapters.
 */
@RunWith(RobolectricTestRunner::class)
class ApolloOperationsTest {

    private fun variablesJson(query: Query<*>): String {
        val buffer = Buffer()
        val writer = BufferedSinkJsonWriter(buffer)
        writer.beginObject()
        query.serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        writer.flush()
        return buffer.readUtf8()
    }

    @Test
    fun frameQueryVariablesCarryRouteAndParameterOnlyWhenPresent() {
        val query = FrameQuery(
            route = "home",
            parameter = Optional.present(FrameParameterInput(listOf(FrameKeyValueInput("k", "v"))))
        )
        assertEquals(
            """{"route":"home","parameter":{"variables":[{"key":"k","value":"v"}]}}""",
            variablesJson(query)
        )
        assertEquals("""{"route":"home"}""", variablesJson(FrameQuery(route = "home")))
    }

    @Test
    fun frameProductionResponseCarriesChecksumAndBlockFields() {
        val json = """
            {"data": {"frameProduction": {
              "checksum": "c1",
              "variables": [{"key": "v", "value": "1", "type": "int"}],
              "blocks": [null, {"id": "b1", "parentId": null, "slot": "content", "keyType": "text",
                "integrationVersion": 2, "key": "title", "visibilityKey": null, "position": 3,
                "properties": [{"key": "p", "valueDesktop": "d", "valueMobile": "m", "valueTablet": "t", "type": "string"}],
                "data": null, "slots": [{"slot": "s"}]}],
              "actions": [{"id": "a1", "key": "tap", "event": "click",
                "triggers": [{"id": "t1", "parentId": null, "name": "go", "keyType": "navigate", "then": "END",
                  "integrationVersion": 1, "properties": [], "data": [{"key": "d", "value": "x", "type": "string"}]}]}]
            }}}
        """.trimIndent()

        val frame = FrameProductionQuery(route = "home").parseJsonResponse(json).data!!.frameProduction!!

        assertEquals("c1", frame.checksum)
        assertNull(frame.blocks!![0])
        val block = frame.blocks!![1]!!
        assertEquals("b1", block.id)
        assertEquals("content", block.slot)
        assertEquals(2, block.integrationVersion)
        assertEquals(3, block.position)
        assertEquals("m", block.properties!![0]!!.valueMobile)
        assertNull(block.data)
        assertEquals("s", block.slots!![0]!!.slot)
        val trigger = frame.actions!![0]!!.triggers!![0]!!
        assertEquals("go", trigger.name)
        assertEquals("navigate", trigger.keyType)
        assertEquals("END", trigger.then)
        assertEquals("x", trigger.data!![0]!!.value)
    }
}
