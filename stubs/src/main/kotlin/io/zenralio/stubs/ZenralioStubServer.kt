// Stands in for the Zenralio server. This is a small local HTTP server for the example app and the
// library's tests. It is not the real server. It answers the project config, GraphQL, REST and
// Community requests the library makes, and it computes every answer from the data files on each
// request. See stubs/README.md.
package io.zenralio.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.FileSystemNotFoundException
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

/**
 * Stand-in for the Zenralio server, bound to 127.0.0.1 only.
 *
 * Tests start it in-process:
 * ```
 * val server = ZenralioStubServer().start()       // shipped data, free port
 * val configUrl = server.configUrl("graphql")     // pass as the Cloud environment endpoint
 * ...
 * server.stop()
 * ```
 *
 * @param dataDir the data folder. Null means the shipped data, see [shippedDataDir].
 * @param port the port to bind. 0 picks a free port; read the chosen one from [port].
 * @param apiKey the key every non-Community request must send as `Api-Key: Bearer <key>` or
 *   `apiKey: Bearer <key>`.
 * @param verbose when true, each request is logged as one line on stdout.
 */
class ZenralioStubServer @JvmOverloads constructor(
    dataDir: Path? = null,
    port: Int = 0,
    val apiKey: String = DEFAULT_API_KEY,
    private val verbose: Boolean = false,
) : AutoCloseable {

    /** The folder every answer is read from, on each request. */
    val dataDir: Path = dataDir ?: shippedDataDir()

    private val requestedPort = port
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The bound port. Only valid after [start]. */
    val port: Int
        get() = (server ?: error("ZenralioStubServer is not started")).address.port

    /** `http://127.0.0.1:PORT`. Only valid after [start]. */
    val baseUrl: String
        get() = "http://127.0.0.1:$port"

    /** The project-config URL, i.e. the Cloud environment endpoint, for `data/config/<name>.json`. */
    fun configUrl(name: String = "graphql"): String = "$baseUrl/config/$name"

    /** The Community URL of one frame, for the framesData map. */
    fun communityUrl(route: String): String = "$baseUrl/community/$route"

    /** SHA-256 hex of `frames/<route>.json`. This is the checksum the server sends for the route. */
    fun frameChecksum(route: String): String = sha256(readFile("frames", route).first)

    /** SHA-256 hex of `localizations/<code>.json`. This is the checksum the server sends for the code. */
    fun localizationChecksum(languageCode: String): String =
        sha256(readFile("localizations", languageCode).first)

    @Synchronized
    fun start(): ZenralioStubServer {
        check(server == null) { "ZenralioStubServer is already started" }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "zenralio-stub").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        executor = pool
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    override fun close() = stop()

    // ---------------------------------------------------------------------------------------------
    // Request handling

    private class StubError(val status: Int, val classification: String, message: String) : Exception(message)

    private fun badRequest(message: String) = StubError(400, "BAD_REQUEST", message)
    private fun notFound(message: String) = StubError(404, "NOT_FOUND", message)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val isGraphql = path == "/graphql"
        val (status, body) = try {
            200 to route(ex, path)
        } catch (e: StubError) {
            // GraphQL errors travel with HTTP 200, as a GraphQL server sends them; REST uses the status.
            (if (isGraphql) 200 else e.status) to errorBody(e.classification, e.message ?: "")
        } catch (e: Exception) {
            (if (isGraphql) 200 else 500) to errorBody("INTERNAL_ERROR", e.toString())
        }
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.write(bytes)
        if (verbose) println("${ex.requestMethod} ${ex.requestURI} -> $status")
    }

    private fun errorBody(classification: String, message: String): JsonObject = buildJsonObject {
        put("data", JsonNull)
        put("errors", buildJsonArray {
            add(buildJsonObject {
                put("message", message)
                put("extensions", buildJsonObject { put("classification", classification) })
            })
        })
    }

    private fun route(ex: HttpExchange, path: String): JsonElement {
        val segments = path.trim('/').split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
        return when {
            // Community edition: the client sends an empty key and no Install-Id, so neither is checked.
            segments.size == 2 && segments[0] == "community" -> {
                requireMethod(ex, "GET")
                data("frameProduction", project(frame(segments[1], withChecksum = true), FRAME_PRODUCTION))
            }
            segments[0] == "config" && segments.size <= 2 -> {
                requireMethod(ex, "GET")
                checkHeaders(ex)
                data("projectConfig", config(segments.getOrElse(1) { "graphql" }))
            }
            path == "/graphql" -> graphql(ex)
            segments.size == 2 && segments[0] == "rest" -> {
                requireMethod(ex, "GET")
                checkHeaders(ex)
                rest(segments[1], queryParams(ex))
            }
            else -> throw notFound("No such path: $path")
        }
    }

    private fun requireMethod(ex: HttpExchange, vararg methods: String) {
        if (ex.requestMethod !in methods) {
            throw StubError(405, "BAD_REQUEST", "Method ${ex.requestMethod} not allowed, use ${methods.joinToString()}")
        }
    }

    /** The API key first (401), then the Install-Id (400). */
    private fun checkHeaders(ex: HttpExchange) {
        val expected = "Bearer $apiKey"
        val sent = listOf("Api-Key", "apiKey").mapNotNull { ex.requestHeaders.getFirst(it) }
        if (sent.none { it.trim() == expected }) {
            throw StubError(401, "UNAUTHORIZED", "Missing or wrong API key (send 'Api-Key: Bearer <key>' or 'apiKey: Bearer <key>')")
        }
        if (ex.requestHeaders.getFirst("Install-Id").isNullOrBlank()) {
            throw badRequest("Missing Install-Id header")
        }
    }

    private fun data(field: String, value: JsonElement) = buildJsonObject {
        put("data", buildJsonObject { put(field, value) })
    }

    private fun queryParams(ex: HttpExchange): Map<String, String> =
        (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            val value = if ('=' in pair) pair.substringAfter('=') else ""
            URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }

    // ---------------------------------------------------------------------------------------------
    // Config, GraphQL and REST

    private fun config(name: String): JsonElement {
        val text = String(readFile("config", name).first, Charsets.UTF_8).replace("{base}", baseUrl)
        return project(stripComment(parseJson(text, "config/$name.json")), CONFIG_SELECTION)
    }

    /** The arguments of one operation, read from GraphQL variables or REST query params. */
    private class Args(val route: String?, val languageCode: String?, val parameters: Map<String, String>)

    private class Operation(
        val restSelection: String,
        val resolve: ZenralioStubServer.(Args) -> JsonElement,
    )

    private val operations: Map<String, Operation> = mapOf(
        "scaffold" to Operation(SCAFFOLD) { scaffold() },
        "frame" to Operation(FRAME) { frame(it.requireRoute(), withChecksum = false) },
        "frameProduction" to Operation(FRAME_PRODUCTION) {
            frame(it.requireRoute(), withChecksum = true)
        },
        "frameProductionChecksum" to Operation("{ checksum route }") {
            val route = it.requireRoute()
            buildJsonObject {
                put("checksum", frameChecksum(route))
                put("route", route)
            }
        },
        "localizations" to Operation(LOCALIZATIONS) { localizations(it.requireLanguage()) },
        "localizationsProduction" to Operation(LOCALIZATIONS) { localizations(it.requireLanguage()) },
        "localizationProductionChecksum" to Operation("{ id checksum languageCode }") {
            val code = it.requireLanguage()
            buildJsonObject {
                put("id", "localization-$code")
                put("checksum", localizationChecksum(code))
                put("languageCode", code)
            }
        },
    )

    private fun Args.requireRoute(): String = route ?: throw badRequest("Missing route")
    private fun Args.requireLanguage(): String = languageCode ?: throw badRequest("Missing languageCode")

    private fun graphql(ex: HttpExchange): JsonElement {
        requireMethod(ex, "POST")
        checkHeaders(ex)
        // Apollo posts {"operationName","variables","query"}.
        val request = parseJson(String(ex.requestBody.readBytes(), Charsets.UTF_8), "request body") as? JsonObject
            ?: throw badRequest("The request body must be a JSON object")
        val operationName = request.string("operationName") ?: throw badRequest("Missing operationName")
        val operation = operations[operationName] ?: throw badRequest("Unknown operation: $operationName")
        val variables = when (val v = request["variables"]) {
            null, JsonNull -> JsonObject(emptyMap())
            is JsonObject -> v
            else -> throw badRequest("variables must be an object")
        }
        val args = Args(variables.string("route"), variables.string("languageCode"), graphqlParameters(variables["parameter"]))
        // Answer exactly what the sent document selects.
        val document = request.string("query") ?: throw badRequest("Missing query")
        val rootField = parseSelectionSet(document).firstOrNull { it.name == operationName }
            ?: throw badRequest("The document does not select $operationName")
        val value = operation.resolve(this, args)
        return buildJsonObject { put("data", buildJsonObject { put(rootField.alias, project(value, rootField.selection)) }) }
    }

    /** `parameter: {"variables":[{"key":k,"value":v}]}`, as FrameParameterInput is sent. */
    private fun graphqlParameters(parameter: JsonElement?): Map<String, String> {
        if (parameter == null || parameter is JsonNull) return emptyMap()
        val list = (parameter as? JsonObject)?.get("variables") as? JsonArray
            ?: throw badRequest("parameter must be {\"variables\":[{\"key\",\"value\"}]}")
        return list.associate { item ->
            val obj = item as? JsonObject ?: throw badRequest("parameter.variables items must be objects")
            (obj.string("key") ?: throw badRequest("parameter.variables item without key")) to (obj.string("value") ?: "")
        }
    }

    private fun rest(operationName: String, params: Map<String, String>): JsonElement {
        val operation = operations[operationName] ?: throw notFound("No such REST operation: $operationName")
        // Global parameters come as one query param holding a JSON object of strings.
        val parameters = params["parameters"]?.let { raw ->
            val obj = parseJson(raw, "parameters") as? JsonObject ?: throw badRequest("parameters must be a JSON object")
            obj.mapValues { (_, v) -> (v as? JsonPrimitive)?.contentOrNull ?: v.toString() }
        } ?: emptyMap()
        val args = Args(params["route"], params["languageCode"], parameters)
        return data(operationName, project(operation.resolve(this, args), parseSelectionSet(operation.restSelection)))
    }

    // ---------------------------------------------------------------------------------------------
    // Data files

    private fun scaffold(): JsonElement = stripComment(parseJson(readText("scaffold.json"), "scaffold.json"))

    private fun frame(route: String, withChecksum: Boolean): JsonElement {
        val (bytes, file) = readFile("frames", route)
        val frame = stripComment(parseJson(String(bytes, Charsets.UTF_8), file)) as? JsonObject
            ?: throw StubError(500, "INTERNAL_ERROR", "$file must hold a JSON object")
        return if (withChecksum) JsonObject(mapOf("checksum" to JsonPrimitive(sha256(bytes))) + frame) else frame
    }

    private fun localizations(code: String): JsonElement {
        val (bytes, file) = readFile("localizations", code)
        val texts = stripComment(parseJson(String(bytes, Charsets.UTF_8), file)) as? JsonObject
            ?: throw StubError(500, "INTERNAL_ERROR", "$file must hold a JSON object of key -> text")
        return buildJsonObject {
            put("checksum", sha256(bytes))
            put("localizations", buildJsonArray {
                texts.forEach { (key, value) ->
                    add(buildJsonObject {
                        put("key", key)
                        put("value", (value as? JsonPrimitive)?.contentOrNull ?: value.toString())
                    })
                }
            })
        }
    }

    /**
     * Reads `<folder>/<name>.json`; a route such as `item/{id}` reads `<folder>/item/{id}.json`.
     * Unknown or unsafe names are NOT_FOUND.
     */
    private fun readFile(folder: String, name: String): Pair<ByteArray, String> {
        val file = "$folder/$name.json"
        if (!SAFE_NAME.matches(name)) throw notFound("Not found: $name")
        val path = dataDir.resolve(folder).resolve("$name.json")
        if (!Files.isRegularFile(path)) throw notFound("Not found: $name")
        return Files.readAllBytes(path) to file
    }

    private fun readText(file: String): String {
        val path = dataDir.resolve(file)
        if (!Files.isRegularFile(path)) throw StubError(500, "INTERNAL_ERROR", "Missing data file $file")
        return String(Files.readAllBytes(path), Charsets.UTF_8)
    }

    private fun parseJson(text: String, what: String): JsonElement = try {
        Json.parseToJsonElement(text)
    } catch (e: Exception) {
        if (what.endsWith(".json")) throw StubError(500, "INTERNAL_ERROR", "Bad JSON in data file $what: ${e.message}")
        throw badRequest("Bad JSON in $what: ${e.message}")
    }

    /** Data files may carry a top-level "_comment"; it is never served. */
    private fun stripComment(element: JsonElement): JsonElement =
        if (element is JsonObject) JsonObject(element - "_comment") else element

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    // ---------------------------------------------------------------------------------------------
    // Selections: a tiny reader for the selection sets of a GraphQL document (fields, aliases and
    // nested selections; arguments and directives are skipped; fragments are not supported).

    private class Field(val alias: String, val name: String, val selection: List<Field>?)

    private fun project(value: JsonElement?, selection: String): JsonElement = project(value, parseSelectionSet(selection))

    /** Keeps exactly the selected fields, in the selected order; a field the data lacks is null. */
    private fun project(value: JsonElement?, selection: List<Field>?): JsonElement = when {
        value == null -> JsonNull
        selection == null -> value
        value is JsonArray -> JsonArray(value.map { project(it, selection) })
        value is JsonObject -> JsonObject(selection.associate { it.alias to project(value[it.name], it.selection) })
        else -> value
    }

    /** The first top-level selection set of [document], i.e. that of its first operation. */
    private fun parseSelectionSet(document: String): List<Field> {
        val tokens = TOKEN.findAll(document).map { it.value }.filter { !it.startsWith("#") && it != "," }.toList()
        var i = 0
        fun next(): String = tokens.getOrNull(i++) ?: throw badRequest("Unexpected end of the GraphQL document")
        fun peek(): String? = tokens.getOrNull(i)
        fun skipParens() { // the current token is "("
            var depth = 0
            do {
                when (next()) { "(" -> depth++; ")" -> depth-- }
            } while (depth > 0)
        }
        fun selectionSet(): List<Field> {
            if (next() != "{") throw badRequest("Expected '{' in the GraphQL document")
            val fields = mutableListOf<Field>()
            while (peek() != "}") {
                var name = next()
                if (name == "...") throw badRequest("Fragments are not supported by this stand-in")
                var alias = name
                if (peek() == ":") { next(); name = next() }
                if (peek() == "(") skipParens()
                while (peek() == "@") { next(); next(); if (peek() == "(") skipParens() }
                fields += Field(alias, name, if (peek() == "{") selectionSet() else null)
            }
            next()
            return fields
        }
        // Skip the operation header, e.g. `query frame($route: String!)`, up to its selection set.
        while (peek() != null && peek() != "{") { if (peek() == "(") skipParens() else next() }
        return selectionSet()
    }

    companion object {
        const val DEFAULT_PORT = 8765
        const val DEFAULT_API_KEY = "stub-api-key"

        /** Classpath folder of the shipped data (copied from stubs/data/ by the build). */
        const val SHIPPED_DATA_RESOURCE = "stub-data"

        // Segments without dots, so no name leaves the data folder.
        private val SAFE_NAME = Regex("[A-Za-z0-9_{}-]+(/[A-Za-z0-9_{}-]+)*")
        private val TOKEN = Regex("""#[^\n]*|"(?:\\.|[^"\\])*"|\.\.\.|[_A-Za-z][_0-9A-Za-z]*|-?\d[\d.eE+-]*|[{}()\[\]:!$=@,|&]""")

        private const val SCAFFOLD = "{ frames { id name route type platform routeArguments { name } } }"
        private const val FRAME_BODY = "variables { key value type } " +
            "blocks { id parentId integrationVersion slot keyType key visibilityKey position " +
            "properties { key valueDesktop valueMobile valueTablet type } data { key value type } slots { slot } } " +
            "actions { id key event triggers { id parentId integrationVersion name keyType then " +
            "properties { key value type } data { key value type } } }"
        private const val FRAME = "{ $FRAME_BODY }"
        private const val FRAME_PRODUCTION = "{ checksum $FRAME_BODY }"
        private const val LOCALIZATIONS = "{ checksum localizations { key value } }"
        private const val CONFIG_SELECTION = "{ gateway endpoint endpoints { operation type value } }"

        private val shipped: Path by lazy {
            val marker = ZenralioStubServer::class.java.getResource("/$SHIPPED_DATA_RESOURCE/scaffold.json")
                ?: error("The shipped data ($SHIPPED_DATA_RESOURCE/) is not on the classpath")
            val uri = marker.toURI()
            if (uri.scheme == "jar") {
                try {
                    FileSystems.getFileSystem(uri)
                } catch (e: FileSystemNotFoundException) {
                    FileSystems.newFileSystem(uri, emptyMap<String, Any>())
                }
            }
            Paths.get(uri).parent
        }

        /** The shipped data folder (a plain folder, or a folder inside the jar). Treat it as read-only. */
        @JvmStatic
        fun shippedDataDir(): Path = shipped

        /**
         * Copies the shipped data into [target] (created if needed) and returns [target]. Tests copy it
         * into a temp dir, edit a file there and pass the dir as `dataDir`.
         */
        @JvmStatic
        fun copyShippedData(target: Path): Path {
            val source = shippedDataDir()
            Files.walk(source).use { paths ->
                paths.forEach { path ->
                    val dest = target.resolve(source.relativize(path).toString())
                    if (Files.isDirectory(path)) Files.createDirectories(dest)
                    else Files.copy(path, dest, StandardCopyOption.REPLACE_EXISTING)
                }
            }
            return target
        }

        /** Lower-case SHA-256 hex, the checksum the stand-in sends. */
        @JvmStatic
        fun sha256(bytes: ByteArray): String =
            MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    }
}
