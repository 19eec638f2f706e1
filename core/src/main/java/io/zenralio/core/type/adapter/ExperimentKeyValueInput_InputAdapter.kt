/*
 * Writes an ExperimentKeyValueInput as the JSON fields key and value for a query's variables.
 * Reading one back is refused, because an input type only travels to the server.
 */
package io.zenralio.core.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import io.zenralio.core.type.ExperimentKeyValueInput

public object ExperimentKeyValueInput_InputAdapter : Adapter<ExperimentKeyValueInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExperimentKeyValueInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExperimentKeyValueInput,
  ) {
    // No beginObject here: ExperimentParameterInput_InputAdapter wraps this adapter with obj(),
    // which opens and closes the object around these fields.
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
