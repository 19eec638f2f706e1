/*
 * Tests how NetworkRequestExecutor maps HTTP and GraphQL answers to ResultModel, using a local JDK
 * HttpServer. Each path returns a fixed status and body: a data envelope, a 404 with errors, a
 * 500, a GraphQL error with a classification, a slow reply, and non-JSON text for anything else.
 * call fetches through Ktor CIO and decodes with BaseDto wrapping PingDataDto. query sends
 * FrameQuery through Apollo with a 500 ms read timeout.
 */
package io.zenralio.core.network

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.zenralio.core.FrameQuery
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.get
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkRequestExecutorTest {

    @Serializable
    data class PingDataDto(val ping: String? = null)

    /**
     * Port 0 lets the OS pick a free port, which the helpers read back from server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val (status, body) = when (exchange.requestURI.path) {
                "/ok" -> 200 to """{"data":{"ping":"pong"},"extra":1}"""
                "/missing" -> 404 to """{"errors":[{"message":"unknown route"}]}"""
                "/broken" -> 500 to "{}"
                "/graphql" -> 200 to """{"data":null,"errors":[{"message":"no frame","extensions":{"classification":"NOT_FOUND"}}]}"""
                "/slow" -> { Thread.sleep(1_500); 200 to "{}" }
                else -> 200 to "not json"
            }
            val bytes = body.toByteArray()
            // The content length must count bytes, not characters, of the body.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val client = HttpClient(CIO)

    @After
    fun stop() {
        client.close()
        server.stop(0)
    }

    private fun call(path: String) = runBlocking {
        NetworkRequestExecutor().requestExecutor(
            client.get("http://127.0.0.1:${server.address.port}$path"),
            BaseDto.serializer(PingDataDto.serializer()),
        )
    }

    private fun query(path: String) = runBlocking {
        val provider = ApolloClientProvider(OkHttpClient.Builder().readTimeout(500, TimeUnit.MILLISECONDS).build())
        provider.updateEndpoint("http://127.0.0.1:${server.address.port}$path")
        NetworkRequestExecutor().requestExecutor(provider.getClient().query(FrameQuery("home")))
    }

    @Test
    fun `a GraphQL error keeps its message and classification, a timeout asks to try again`() {
        // The GraphQL error keeps its message and classification, while a timeout becomes the
        // generic retry error.
        assertEquals(ErrorModel("no frame", "NOT_FOUND"), (query("/graphql") as ResultModel.Error).error)
        assertEquals(ErrorModel("Please try again", "UNKNOWN_ERROR"), (query("/slow") as ResultModel.Error).error)
    }

    @Test
    fun `a REST answer is unwrapped from its envelope and errors are typed by status`() {
        // The unknown "extra" field is ignored, and data is unwrapped from the envelope.
        assertEquals(ResultModel.Success(PingDataDto("pong")), call("/ok"))
        // The message is "Not Found", not the body's "unknown route", so a 404's message comes
        // from the status.
        assertEquals(ErrorModel("Not Found", "NOT_FOUND"), (call("/missing") as ResultModel.Error).error)
        assertEquals("INTERNAL_ERROR", (call("/broken") as ResultModel.Error).error.type)
        // An unmatched path returns 200 with non-JSON text, and the decode failure becomes the
        // generic retry error.
        assertEquals(ErrorModel("Please try again", "UNKNOWN_ERROR"), (call("/garbled") as ResultModel.Error).error)
    }
}
