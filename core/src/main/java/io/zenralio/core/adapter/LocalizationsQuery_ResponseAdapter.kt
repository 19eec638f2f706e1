/*
 * Converts the JSON of a GraphQL response to LocalizationsQuery model objects and back, through
 * Apollo's Adapter interface. Data handles the top-level "localizations" object by delegating to
 * Localizations. Localizations reads a checksum string and a list whose entries go one by one to
 * Localization, which reads a key and value pair. Each fromJson gathers fields into local nullable
 * variables in a name-matching loop and then builds the model, while toJson writes the same names
 * in a fixed order. The obj() wrappers open and close the JSON object around each nested adapter.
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
import io.zenralio.core.LocalizationsQuery

object LocalizationsQuery_ResponseAdapter {

  object Data : Adapter<LocalizationsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizationsQuery.Data {
      // Starts as null, so a response without a "localizations" key yields Data whose field is
      // null.
      var _localizations: LocalizationsQuery.Localizations? = null
      while (true) {
        // Index 0 stands for "localizations" in RESPONSE_NAMES. Reordering that list without
        // changing the branches would send values to the wrong field.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper reads a JSON null as a null value rather than handing it to
          // Localizations.
          0 -> _localizations =
              Localizations.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LocalizationsQuery.Data(
        localizations = _localizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizationsQuery.Data
    ) {
      // When value.localizations is null, the nullable() wrapper writes a JSON null, so the key is
      // still present in the output.
      writer.name("localizations")
          .let { Localizations.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizations
          ) }
    }

    /**
     * selectName matches incoming names against this list, and a name's position is the branch
     * index used in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("localizations")
  }

  object Localizations : Adapter<LocalizationsQuery.Localizations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizationsQuery.Localizations {
      var _checksum: String? = null
      // The list type allows null entries, matching the nullable() applied to each item when it is
      // read.
      var _localizations: List<LocalizationsQuery.Localization?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _checksum = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null list and null entries are both kept. For example, [null,
          // {"key":"k","value":null}] yields two entries: the first is null and the second has a
          // null value.
          1 -> _localizations =
              Localization.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters
              )
          else -> break
        }
      }
      // Each constructor argument may be null, since no field is required before the loop ends.
      return LocalizationsQuery.Localizations(
        checksum = _checksum,
        localizations = _localizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizationsQuery.Localizations
    ) {
      writer.name("checksum")
          .let { NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.checksum
          ) }
      // Every field is written, including nulls, so reading this output back gives the same
      // checksum and list.
      writer.name("localizations")
          .let { Localization.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.localizations) }
    }

    /**
     * Position 0 is checksum and position 1 is localizations, matching the branches of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("checksum", "localizations")
  }

  object Localization : Adapter<LocalizationsQuery.Localization> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizationsQuery.Localization {
      var _key: String? = null
      var _value: String? = null
      while (true) {
        // Fields missing from the input stay null, and a repeated name keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LocalizationsQuery.Localization(
        key = _key,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizationsQuery.Localization
    ) {
      // The names written here match RESPONSE_NAMES, so fromJson can read this output back.
      writer.name("key")
          .let { NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.key
          ) }
      writer.name("value")
          .let { NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.value
          ) }
    }

    val RESPONSE_NAMES: List<String> = listOf("key", "value")
  }
}
