/*
 * Writes the variables of ExperimentValueQuery as JSON. Reading is not supported, so fromJson
 * always throws.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import io.zenralio.core.ExperimentValueQuery
import io.zenralio.core.type.adapter.ExperimentParameterInput_InputAdapter

public object ExperimentValueQuery_VariablesAdapter : Adapter<ExperimentValueQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExperimentValueQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExperimentValueQuery,
  ) {
    // key is written on every call. With present(), the Optional is unwrapped, and with
    // nullable(), Optional.Present(null) is sent as an explicit JSON null, unlike Absent, where
    // the parameter field is left out entirely.
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    // The optional parameter is only written when it was explicitly set
    if (value.parameter is Optional.Present) {
      writer.name("parameter")
      ExperimentParameterInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.parameter)
    }
  }
}
