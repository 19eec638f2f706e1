/*
 * Reads the JSON response of FrameProductionChecksumQuery into Data and FrameProductionChecksum
 * and writes them back. Data takes its one field and hands the nested object to the
 * FrameProductionChecksum adapter, with obj() entering and leaving that object and nullable()
 * mapping JSON null to a null field. Both checksum and route are optional strings, so a response
 * missing either one still parses.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import io.zenralio.core.FrameProductionChecksumQuery

public object FrameProductionChecksumQuery_ResponseAdapter {
  public object Data : Adapter<FrameProductionChecksumQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so 0 selects the single
     * branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("frameProductionChecksum")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionChecksumQuery.Data {
      var _frameProductionChecksum: FrameProductionChecksumQuery.FrameProductionChecksum? = null
      // A response without frameProductionChecksum leaves the loop at once and yields Data whose
      // field is null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _frameProductionChecksum =
              FrameProductionChecksum.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameProductionChecksumQuery.Data(
        frameProductionChecksum = _frameProductionChecksum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FrameProductionChecksumQuery.Data,
    ) {
      writer.name("frameProductionChecksum")
      FrameProductionChecksum.obj().nullable().toJson(writer, customScalarAdapters, value.frameProductionChecksum)
    }
  }

  public object FrameProductionChecksum : Adapter<FrameProductionChecksumQuery.FrameProductionChecksum> {
    public val RESPONSE_NAMES: List<String> = listOf("checksum", "route")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionChecksumQuery.FrameProductionChecksum {
      var _checksum: String? = null
      var _route: String? = null
      // The two names may come in either order. An absent one keeps its initial null, and
      // NullableStringAdapter also reads an explicit JSON null as null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _checksum = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _route = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameProductionChecksumQuery.FrameProductionChecksum(
        checksum = _checksum,
        route = _route
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FrameProductionChecksumQuery.FrameProductionChecksum,
    ) {
      // Both names are written on every call, as JSON null when the property is null, so a field
      // missing on read comes back as an explicit null on write.
      writer.name("checksum")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.checksum)
      writer.name("route")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.route)
    }
  }
}
