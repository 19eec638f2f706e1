/*
 * Converts a Ping response's data object between JSON and PingQuery.Data, reading and writing only
 * the ping field with the nullable string adapter.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import io.zenralio.core.PingQuery

object PingQuery_ResponseAdapter {
  object Data : Adapter<PingQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ping")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PingQuery.Data {
      var ping: String? = null
      // selectName gives the index of the next matching name in RESPONSE_NAMES, and any other
      // result ends the loop, so a response without ping leaves it null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ping = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PingQuery.Data(
        ping = ping
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PingQuery.Data
    ) {
      writer.name("ping")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ping)
    }
  }
}
