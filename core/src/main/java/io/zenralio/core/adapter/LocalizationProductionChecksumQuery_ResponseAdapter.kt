/*
 * Reads the JSON response of LocalizationProductionChecksumQuery into Data and
 * LocalizationProductionChecksum and writes it back in the same shape. Data reads one field and
 * delegates its nested object to the LocalizationProductionChecksum adapter, wrapped by obj() to
 * enter and leave the object and by nullable() so a JSON null becomes a null field. Neither
 * checksum nor languageCode is required, so a partial object is returned rather than an error.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import io.zenralio.core.LocalizationProductionChecksumQuery

public object LocalizationProductionChecksumQuery_ResponseAdapter {
  public object Data : Adapter<LocalizationProductionChecksumQuery.Data> {
    /**
     * The position of each name here is the index that selectName returns and the when branch
     * tests.
     */
    public val RESPONSE_NAMES: List<String> = listOf("localizationProductionChecksum")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizationProductionChecksumQuery.Data {
      var _localizationProductionChecksum:
          LocalizationProductionChecksumQuery.LocalizationProductionChecksum? = null
      // Repeats until selectName yields something other than 0. A duplicate name overwrites the
      // earlier value, and a missing one leaves the field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _localizationProductionChecksum =
              LocalizationProductionChecksum.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LocalizationProductionChecksumQuery.Data(
        localizationProductionChecksum = _localizationProductionChecksum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizationProductionChecksumQuery.Data,
    ) {
      writer.name("localizationProductionChecksum")
      LocalizationProductionChecksum.obj().nullable().toJson(writer, customScalarAdapters, value.localizationProductionChecksum)
    }
  }

  public object LocalizationProductionChecksum :
      Adapter<LocalizationProductionChecksumQuery.LocalizationProductionChecksum> {
    public val RESPONSE_NAMES: List<String> = listOf("checksum", "languageCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizationProductionChecksumQuery.LocalizationProductionChecksum {
      var _checksum: String? = null
      var _languageCode: String? = null
      while (true) {
        // With the names in order, checksum is 0 and languageCode is 1. If a response carries only
        // languageCode, _checksum keeps its initial null and the returned object has checksum =
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _checksum = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _languageCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LocalizationProductionChecksumQuery.LocalizationProductionChecksum(
        checksum = _checksum,
        languageCode = _languageCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizationProductionChecksumQuery.LocalizationProductionChecksum,
    ) {
      // Both names are always emitted, each as JSON null when the property is null, so the written
      // object always has exactly these two names.
      writer.name("checksum")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.checksum)
      writer.name("languageCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.languageCode)
    }
  }
}
