/*
 * Checks the JSON variables that FrameQuery sends by running the query's own serializer into an
 * in-memory buffer. The test compares the JSON both with a parameter present and with the
 * parameter left out.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import io.zenralio.core.type.FrameKeyValueInput
import io.zenralio.core.type.FrameParameterInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the server gets (the variables of a frame query), through the operation's own adapter.
 */
@RunWith(RobolectricTestRunner::class)
class ApolloOperationsTest {

    private fun variablesJson(query: Query<*>): String {
        val buffer = Buffer()
        val writer = BufferedSinkJsonWriter(buffer)
        // serializeVariables writes only name-value pairs, so the helper opens and closes the
        // enclosing object around them.
        writer.beginObject()
        query.serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        // Flushes the writer before reading, or buffered output could be missing from the returned
        // text.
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
        // With the parameter left at its default, the key is omitted entirely rather than written
        // as null.
        assertEquals("""{"route":"home"}""", variablesJson(FrameQuery(route = "home")))
    }
}
