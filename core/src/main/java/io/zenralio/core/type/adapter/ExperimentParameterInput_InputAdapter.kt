/*
 * Writes an ExperimentParameterInput as its single variables field, a JSON array of key-value
 * objects. Reading is refused, since the type is only ever sent.
 */
package io.zenralio.core.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import io.zenralio.core.type.ExperimentParameterInput

public object ExperimentParameterInput_InputAdapter : Adapter<ExperimentParameterInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExperimentParameterInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExperimentParameterInput,
  ) {
    writer.name("variables")
    // obj() wraps each element in an object and list() writes the elements as an array. A list of
    // one pair gives [{"key":"k","value":"v"}].
    ExperimentKeyValueInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.variables)
  }
}
