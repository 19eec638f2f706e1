/*
 * Serializes a LocalizationProductionChecksumQuery's variables for sending: one field,
 * languageCode, written as a string; the adapter only writes, and reading through fromJson throws.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import io.zenralio.core.LocalizationProductionChecksumQuery

public object LocalizationProductionChecksumQuery_VariablesAdapter : Adapter<LocalizationProductionChecksumQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocalizationProductionChecksumQuery {
    // Variables are only ever sent, never parsed, so reading them always fails.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalizationProductionChecksumQuery,
  ) {
    // The name must be written before its value, since JsonWriter pairs each name with the next
    // value written; languageCode is always written, with no Optional check.
    writer.name("languageCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.languageCode)
  }
}
