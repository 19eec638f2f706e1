/*
 * Writes the variables of LocalizationsProductionQuery as a JSON object holding only languageCode,
 * a string; like the other variable adapters here, it supports writing only.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import io.zenralio.core.LocalizationsProductionQuery

public object LocalizationsProductionQuery_VariablesAdapter : Adapter<LocalizationsProductionQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocalizationsProductionQuery {
    // Variables are only ever sent, never parsed, so reading them always fails.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalizationsProductionQuery,
  ) {
    // writer.name must come first, because JsonWriter pairs each name with the next value written;
    // swapping these two calls would break the object.
    writer.name("languageCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.languageCode)
  }
}
