package io.zenralio.core.api.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * True when the text is a JSON object or array, so "{...}" JSON is not taken for placeholders.
 */
fun String.isJson(): Boolean = try {
    Json.parseToJsonElement(this).let { it is JsonObject || it is JsonArray }
} catch (e: Exception) {
    false
}
