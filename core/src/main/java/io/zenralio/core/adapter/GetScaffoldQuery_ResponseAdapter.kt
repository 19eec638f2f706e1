/*
 * Converts the getScaffold response between JSON and the GetScaffoldQuery data classes, with one
 * Adapter object for each nesting level. Data reads getScaffold through GetScaffold, which reads
 * frames through Frame, which reads routeArguments through RouteArgument; toJson follows the same
 * chain. Each fromJson loops on reader.selectName against its RESPONSE_NAMES and stores the
 * matching field, so a field whose key never appears stays null. The obj() wrapper handles each
 * object's braces, which is why these methods deal only with field names and values.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import io.zenralio.core.GetScaffoldQuery

object GetScaffoldQuery_ResponseAdapter {

    object Data : Adapter<GetScaffoldQuery.Data> {
        /**
         * selectName returns positions in this list, and with only one name, any result other than
         * 0 ends the loop.
         */
        val RESPONSE_NAMES: List<String> = listOf("getScaffold")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetScaffoldQuery.Data {
            var _getScaffold: GetScaffoldQuery.GetScaffold? = null
            // Looping instead of reading once means a repeated getScaffold key keeps its last
            // value, and an absent key leaves getScaffold null.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                _getScaffold =
                    GetScaffold.obj().nullable().fromJson(reader, customScalarAdapters)
            }
            return GetScaffoldQuery.Data(
                getScaffold = _getScaffold
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetScaffoldQuery.Data,
        ) {
            writer.name("getScaffold")
            // nullable() writes a JSON null when value.getScaffold is null, so the getScaffold key
            // is emitted every time.
            GetScaffold.obj().nullable().toJson(writer, customScalarAdapters,
                    value.getScaffold)
        }
    }

    object GetScaffold : Adapter<GetScaffoldQuery.GetScaffold> {
        val RESPONSE_NAMES: List<String> = listOf("frames")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetScaffoldQuery.GetScaffold {
            var _frames: List<GetScaffoldQuery.Frame?>? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // The inner nullable() allows null elements, list() reads the JSON array, and the
                // outer nullable() allows frames itself to be null; for example, [null,
                // {"id":"a"}] becomes a two-element list whose first entry is null.
                _frames =
                    Frame.obj().nullable().list().nullable().fromJson(reader,
                            customScalarAdapters)
            }
            return GetScaffoldQuery.GetScaffold(
                frames = _frames
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetScaffoldQuery.GetScaffold,
        ) {
            writer.name("frames")
            Frame.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.frames)
        }
    }

    object Frame : Adapter<GetScaffoldQuery.Frame> {
        /**
         * The when branches below match these positions, so reordering or inserting names here
         * means renumbering those branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "route", "frameType", "isStarter",
                "routeArguments")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetScaffoldQuery.Frame {
            var _id: String? = null
            var _name: String? = null
            var _route: String? = null
            var _frameType: String? = null
            var _isStarter: Boolean? = null
            var _routeArguments: List<GetScaffoldQuery.RouteArgument?>? = null
            // For example, with {"id":"a","isStarter":true}, selectName gives 0 and then 4, and
            // the next call returns no listed index and breaks, which yields Frame(id = "a",
            // isStarter = true) with the other four fields null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _route = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _frameType =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _isStarter =
                        NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> {
                        _routeArguments =
                            RouteArgument.obj().nullable().list().nullable().fromJson(reader,
                                    customScalarAdapters)
                    }
                    else -> break
                }
            }
            return GetScaffoldQuery.Frame(
                id = _id,
                name = _name,
                route = _route,
                frameType = _frameType,
                isStarter = _isStarter,
                routeArguments = _routeArguments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetScaffoldQuery.Frame,
        ) {
            // Fields are written in the same fixed order as RESPONSE_NAMES, and null values are
            // written as JSON null instead of being left out.
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("route")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.route)
            writer.name("frameType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.frameType)
            writer.name("isStarter")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStarter)
            writer.name("routeArguments")
            RouteArgument.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.routeArguments)
        }
    }

    object RouteArgument : Adapter<GetScaffoldQuery.RouteArgument> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        /**
         * Follows the same single-name pattern as Data: name stays null when the key is absent,
         * and toJson writes the name key for every value.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetScaffoldQuery.RouteArgument {
            var _name: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            return GetScaffoldQuery.RouteArgument(
                name = _name
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetScaffoldQuery.RouteArgument,
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
