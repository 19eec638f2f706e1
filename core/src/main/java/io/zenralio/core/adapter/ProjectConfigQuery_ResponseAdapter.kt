/*
 * Converts between JSON and the ProjectConfigQuery result classes, with one adapter object for
 * each level: Data holds ProjectConfig, which holds two strings and a list of Endpoint. Each
 * fromJson starts every field as null and asks the reader which of its RESPONSE_NAMES comes next.
 * It reads that value with the matching adapter and builds the result once selectName gives an
 * index outside the list. Each toJson writes the same names in list order and hands nested values
 * to the inner adapter, wrapped for null and list values.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import io.zenralio.core.ProjectConfigQuery

object ProjectConfigQuery_ResponseAdapter {
  object Data : Adapter<ProjectConfigQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectConfigQuery.Data {
      var _projectConfig:
          io.zenralio.core.ProjectConfigQuery.ProjectConfig?
      = null
      // selectName returns a position in RESPONSE_NAMES, so the when branches depend on that
      // list's order. Any other result ends the loop, and fields not seen keep their null start
      // value.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper turns a JSON null into a null projectConfig instead of passing
          // it to ProjectConfig.fromJson.
          0 -> _projectConfig = ProjectConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return io.zenralio.core.ProjectConfigQuery.Data(
        projectConfig = _projectConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProjectConfigQuery.Data,
    ) {
      writer.name("projectConfig")
      ProjectConfig.obj().nullable().toJson(writer, customScalarAdapters,
          value.projectConfig)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "projectConfig",
    )
  }

  object ProjectConfig : Adapter<ProjectConfigQuery.ProjectConfig> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectConfigQuery.ProjectConfig {
      var _gateway: String? = null
      var _realtimeEndpoint: String? = null
      var _endpoints:
          List<ProjectConfigQuery.Endpoint?>?
      = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _gateway = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _realtimeEndpoint = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers work from the outside in: the outer nullable accepts a null list, list()
          // reads the array, the inner nullable lets each element be null, and obj() reads each
          // object with Endpoint. For example, [null, {...}] gives a two-item list whose first
          // item is null.
          2 -> _endpoints = Endpoint.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return io.zenralio.core.ProjectConfigQuery.ProjectConfig(
        gateway = _gateway,
        realtimeEndpoint = _realtimeEndpoint,
        endpoints = _endpoints
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProjectConfigQuery.ProjectConfig,
    ) {
      writer.name("gateway")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gateway)
      writer.name("realtimeEndpoint")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.realtimeEndpoint)
      writer.name("endpoints")
      // Uses the same wrapper chain as fromJson, so a null list or a null element is written back
      // as JSON null.
      Endpoint.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.endpoints)
    }

    /**
     * Indexes 0, 1 and 2 match the gateway, realtimeEndpoint and endpoints branches in fromJson.
     * Reordering this list without changing the when would put values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "gateway",
      "realtimeEndpoint",
      "endpoints",
    )
  }

  object Endpoint : Adapter<ProjectConfigQuery.Endpoint> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectConfigQuery.Endpoint {
      var _operation: String? = null
      var _type: String? = null
      var _value: String? = null
      // Fields may arrive in any order, and a field missing from the response leaves its property
      // null.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _operation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return io.zenralio.core.ProjectConfigQuery.Endpoint(
        operation = _operation,
        type = _type,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProjectConfigQuery.Endpoint,
    ) {
      writer.name("operation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.operation)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "operation",
      "type",
      "value",
    )
  }
}
