/*
 * Writes FrameQuery's variables into an already open JSON object for Apollo: route as a string,
 * and parameter as a nested FrameParameterInput object when it is set.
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
import io.zenralio.core.FrameQuery
import io.zenralio.core.type.adapter.FrameParameterInput_InputAdapter

public object FrameQuery_VariablesAdapter : Adapter<FrameQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FrameQuery {
    // Only toJson is meaningful here; reading variables is unsupported and throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FrameQuery,
  ) {
    // route is always written, while parameter may be left out.
    writer.name("route")
    // StringAdapter takes a non-null String, so route always goes out as a JSON string, never
    // null.
    StringAdapter.toJson(writer, customScalarAdapters, value.route)
    // The optional parameter is only written when it was explicitly set
    if (value.parameter is Optional.Present) {
      writer.name("parameter")
      // FrameParameterInput_InputAdapter writes only the input's fields, and obj() wraps them in
      // braces.
      FrameParameterInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.parameter)
    }
  }
}
