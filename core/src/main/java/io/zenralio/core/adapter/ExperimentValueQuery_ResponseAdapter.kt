/*
 * Reads the JSON response of ExperimentValueQuery into its Data and ExperimentValue objects and
 * writes them back. Data reads one field and passes its nested object to the ExperimentValue
 * adapter. Along the way, obj() enters and leaves that JSON object and nullable() turns a JSON
 * null into a null field. ExperimentValue then collects three strings by name, in any order, and
 * needs all three.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import io.zenralio.core.ExperimentValueQuery

public object ExperimentValueQuery_ResponseAdapter {
  public object Data : Adapter<ExperimentValueQuery.Data> {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("experimentValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ExperimentValueQuery.Data {
      var _experimentValue: ExperimentValueQuery.ExperimentValue? = null
      // The loop ends on any result other than 0. A name seen twice is assigned again, so the
      // later value wins, and an absent field leaves experimentValue null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _experimentValue =
              ExperimentValue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ExperimentValueQuery.Data(
        experimentValue = _experimentValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ExperimentValueQuery.Data,
    ) {
      writer.name("experimentValue")
      ExperimentValue.obj().nullable().toJson(writer, customScalarAdapters, value.experimentValue)
    }
  }

  public object ExperimentValue : Adapter<ExperimentValueQuery.ExperimentValue> {
    /**
     * Indices 0, 1 and 2 map to key, value and variableType below; reordering this list without
     * the branches would swap the fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("key", "value", "variableType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ExperimentValueQuery.ExperimentValue {
      var _key: String? = null
      var _value: String? = null
      var _variableType: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _variableType = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are non-null in the result, so a response lacking variableType reaches
      // `_variableType!!` as null and throws NullPointerException instead of building a partial
      // object.
      return ExperimentValueQuery.ExperimentValue(
        key = _key!!,
        value = _value!!,
        variableType = _variableType!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ExperimentValueQuery.ExperimentValue,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("variableType")
      StringAdapter.toJson(writer, customScalarAdapters, value.variableType)
    }
  }
}
