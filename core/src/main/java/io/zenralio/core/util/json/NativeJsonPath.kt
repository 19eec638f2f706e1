package io.zenralio.core.util.json

import io.zenralio.core.util.AllField
import io.zenralio.core.util.Field
import io.zenralio.core.util.Index
import io.zenralio.core.util.JsonPointer
import io.zenralio.core.util.Root
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * True for a "$variableKey$path" value: a "$", the variable's key, a second "$", then the path.
 */
fun String.isJsonPath(): Boolean = Regex("""^\$[^$]+\$""").containsMatchIn(this)

/**
 * Reads a path such as ".items[0].name" or ".profile.*" (every value of profile, as an array)
 * from a JSON text. A string or number comes back as its text, an object or array as its JSON,
 * and a path that finds nothing, or text that is not JSON, as null.
 */
class NativeJsonPath {

    fun query(json: String, path: String): Any? {
        val element = try {
            Json.parseToJsonElement(json)
        } catch (e: Exception) {
            return null
        }
        val found = parse(path).fold<JsonPointer, JsonElement?>(element) { current, step ->
            current?.let { read(it, step) }
        }
        return when (found) {
            null, JsonNull -> null
            is JsonPrimitive -> found.content
            else -> found.toString()
        }
    }

    private fun read(element: JsonElement, step: JsonPointer): JsonElement? = when (step) {
        is Root -> element
        is Field -> (element as? JsonObject)?.get(step.name)
        is Index -> (element as? JsonArray)?.getOrNull(step.pos)
        is AllField -> when (element) {
            is JsonArray -> element
            is JsonObject -> JsonArray(element.values.toList())
            else -> null
        }
    }

    private fun parse(path: String): List<JsonPointer> {
        val steps = mutableListOf<JsonPointer>(Root("$"))
        Regex("""\[(\*|\d+)]|\.?([^.\[\]]+)""").findAll(path).forEach { match ->
            val (index, name) = match.destructured
            steps += when {
                index == "*" || name == "*" -> AllField("*")
                index.isNotEmpty() -> Index(index.toInt())
                else -> Field(name)
            }
        }
        return steps
    }
}
