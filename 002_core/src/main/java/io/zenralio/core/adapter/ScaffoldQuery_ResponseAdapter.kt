package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import io.zenralio.core.ScaffoldQuery

/**
 * Reads and writes ScaffoldQuery responses, with one adapter for each nested type.
 */
object ScaffoldQuery_ResponseAdapter {

    object Data : Adapter<ScaffoldQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScaffoldQuery.Data {
            var _scaffold: ScaffoldQuery.Scaffold? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _scaffold = Scaffold.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ScaffoldQuery.Data(
                scaffold = _scaffold
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScaffoldQuery.Data) {
            writer.name("scaffold")
            Scaffold.obj().nullable().toJson(writer, customScalarAdapters, value.scaffold)
        }

        val RESPONSE_NAMES: List<String> = listOf("scaffold")
    }

    object Scaffold : Adapter<ScaffoldQuery.Scaffold> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScaffoldQuery.Scaffold {
            var _frames: List<ScaffoldQuery.Frame?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _frames = Frame.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ScaffoldQuery.Scaffold(
                frames = _frames
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScaffoldQuery.Scaffold) {
            writer.name("frames")
            Frame.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.frames)
        }

        val RESPONSE_NAMES: List<String> = listOf("frames")
    }

    object Frame : Adapter<ScaffoldQuery.Frame> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScaffoldQuery.Frame {
            var _id: String? = null
            var _name: String? = null
            var _route: String? = null
            var _type: String? = null
            var _platform: String? = null
            var _routeArguments: List<ScaffoldQuery.RouteArgument?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _route = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _platform = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _routeArguments = RouteArgument.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ScaffoldQuery.Frame(
                id = _id,
                name = _name,
                route = _route,
                type = _type,
                platform = _platform,
                routeArguments = _routeArguments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScaffoldQuery.Frame) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("route")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.route)

            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("platform")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.platform)

            writer.name("routeArguments")
            RouteArgument.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.routeArguments)
        }

        /**
         * Order must match the branches in fromJson and the document: id name route type platform
         * routeArguments.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "route", "type", "platform", "routeArguments")
    }

    object RouteArgument : Adapter<ScaffoldQuery.RouteArgument> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScaffoldQuery.RouteArgument {
            var _name: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ScaffoldQuery.RouteArgument(
                name = _name
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScaffoldQuery.RouteArgument) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        val RESPONSE_NAMES: List<String> = listOf("name")
    }
}
