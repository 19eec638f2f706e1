/*
 * Writes a FrameParameterInput as one variables field holding an array of key-value objects.
 * Reading throws, since the type is only sent.
 */
package io.zenralio.core.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import io.zenralio.core.type.FrameParameterInput

public object FrameParameterInput_InputAdapter : Adapter<FrameParameterInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FrameParameterInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FrameParameterInput,
  ) {
    writer.name("variables")
    // For one pair ("k", "v"), this writes "variables":[{"key":"k","value":"v"}], as
    // ApolloOperationsTest expects.
    FrameKeyValueInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.variables)
  }
}
