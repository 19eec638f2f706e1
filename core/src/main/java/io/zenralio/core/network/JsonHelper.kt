/*
 * Converts any object to a JSON string and back into a given class with Gson, building a new Gson
 * instance on every call.
 */
package io.zenralio.core.network

import com.google.gson.Gson

object JsonHelper {
    fun toJson(jsonObject: Any): String {
        return Gson().toJson(jsonObject)
    }

    fun <T> fromJson(jsonString: String, classType: Class<T>): T {
        return Gson().fromJson(jsonString, classType)
    }
}
