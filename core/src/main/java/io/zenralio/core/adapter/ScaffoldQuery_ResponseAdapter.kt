/*
 * Converts between JSON response data and the ScaffoldQuery result classes, with one adapter
 * object per nesting level: Data reads the scaffold object, Scaffold reads a list of frames, and
 * Frame reads a list of route arguments. Each fromJson keeps its fields in locals that start as
 * null. It asks reader.selectName for the index of the next key in that adapter's RESPONSE_NAMES,
 * fills the matching local, and leaves the loop on any other result. Each toJson writes every
 * field name in a fixed order, including names whose value is null.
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

import io.zenralio.core.ScaffoldQuery

object ScaffoldQuery_ResponseAdapter {  

    object Data : Adapter<ScaffoldQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScaffoldQuery.Data {
            var _scaffold: ScaffoldQuery.Scaffold? = null

            // A key missing from the JSON leaves its local null, and a repeated key overwrites the
            // earlier value, since each match simply reassigns.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null become a null scaffold, and obj() handles the
                    // nested object around the Scaffold adapter.
                    0 -> _scaffold = Scaffold.obj().nullable().fromJson(reader, customScalarAdapters) 
                    else -> break@loop
                }
            }

            return ScaffoldQuery.Data(
                scaffold = _scaffold
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScaffoldQuery.Data) {
            // The name is written even when value.scaffold is null, so the output then holds
            // "scaffold": null rather than dropping the key.
            writer.name("scaffold")
            Scaffold.obj().nullable().toJson(writer, customScalarAdapters, value.scaffold)
        }

        /**
         * Position in this list is the index that selectName returns, so it must agree with the
         * when branches above.
         */
        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("scaffold")      
    }

    object Scaffold : Adapter<ScaffoldQuery.Scaffold> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScaffoldQuery.Scaffold {
            var _frames: List<ScaffoldQuery.Frame?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read outside-in: the outer nullable() allows frames itself to be null,
                    // list() reads a JSON array, and the inner nullable() allows null entries, so
                    // [{...}, null] yields a two-element list whose second element is null.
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

        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("frames")      
    }

    object Frame : Adapter<ScaffoldQuery.Frame> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScaffoldQuery.Frame {
            // All six locals start as null, so any key absent from the response leaves that
            // constructor argument null.
            var _id: kotlin.String? = null
            var _name: kotlin.String? = null
            var _route: kotlin.String? = null
            var _type: kotlin.String? = null
            var _platform: kotlin.String? = null
            var _routeArguments: List<ScaffoldQuery.RouteArgument?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
                    2 -> _route = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
                    3 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
                    4 -> _platform = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
                    // This is the same chain as frames in the Scaffold adapter: a null list and
                    // null entries both pass through unchanged.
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
            // Keys are emitted in this fixed order, whatever order fromJson read them in.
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
         * Order must match the branches in fromJson. For example, index 4 is "platform" and fills
         * _platform, so reordering this list alone would put values into the wrong fields.
         */
        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "name", "route", "type", "platform", "routeArguments")      
    }

    object RouteArgument : Adapter<ScaffoldQuery.RouteArgument> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScaffoldQuery.RouteArgument {
            var _name: kotlin.String? = null

            // Only the name key is matched, and the loop ends on the first selectName result other
            // than 0.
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

        /**
         * A null name is still written, as a JSON null under "name".
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScaffoldQuery.RouteArgument) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("name")      
    }
}
