/*
 * Converts the JSON response of LocalizationsProductionQuery into its Kotlin model objects and
 * writes those objects back to JSON. Three adapters are nested: Data holds one
 * LocalizationsProduction, which holds a checksum and a list of Localization key/value pairs. Each
 * fromJson loops over field names, keeps each value in a local var and builds the model once the
 * loop ends. Each toJson writes the same field names in the same order. Nested objects go through
 * obj(), which opens and closes the JSON object around the inner adapter.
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
import io.zenralio.core.LocalizationsProductionQuery

object LocalizationsProductionQuery_ResponseAdapter {

  object Data : Adapter<LocalizationsProductionQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizationsProductionQuery.Data {
      // Starts as null, so a response without this field gives Data with a null
      // localizationsProduction instead of failing.
      var _localizationsProduction: LocalizationsProductionQuery.LocalizationsProduction? = null
      while (true) {
        // selectName returns the field's index in RESPONSE_NAMES, and the when branch runs that
        // field's adapter; any other result ends the loop and the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _localizationsProduction =
              LocalizationsProduction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LocalizationsProductionQuery.Data(
        localizationsProduction = _localizationsProduction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizationsProductionQuery.Data
    ) {
      // Every field is written, including null ones, so the output always has the
      // localizationsProduction key.
      writer.name("localizationsProduction")
          .let { LocalizationsProduction.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizationsProduction
          ) }
    }

    /**
     * The position of each name must match its branch number in fromJson; reordering this list
     * without changing the branches would put values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("localizationsProduction")
  }

  object LocalizationsProduction : Adapter<LocalizationsProductionQuery.LocalizationsProduction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizationsProductionQuery.LocalizationsProduction {
      var _checksum: String? = null
      var _localizations: List<LocalizationsProductionQuery.Localization?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _checksum = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the outside in: the list itself may be null, and so may each
          // item. For example, [null, {"key":"a","value":"b"}] gives a two-item list whose first
          // item is null.
          1 -> _localizations =
              Localization.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters
              )
          else -> break
        }
      }
      return LocalizationsProductionQuery.LocalizationsProduction(
        checksum = _checksum,
        localizations = _localizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizationsProductionQuery.LocalizationsProduction
    ) {
      writer.name("checksum")
          .let { NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.checksum
          ) }
      // Uses the same adapter chain as fromJson, so a null list is written as null and null items
      // are written as nulls inside the array.
      writer.name("localizations")
          .let { Localization.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.localizations) }
    }

    val RESPONSE_NAMES: List<String> = listOf("checksum", "localizations")
  }

  object Localization : Adapter<LocalizationsProductionQuery.Localization> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizationsProductionQuery.Localization {
      var _key: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LocalizationsProductionQuery.Localization(
        key = _key,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizationsProductionQuery.Localization
    ) {
      writer.name("key")
          .let { NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.key
          ) }
      writer.name("value")
          .let { NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.value
          ) }
    }

    /**
     * Fields with any other name end the read loop, so key and value are the only fields this
     * adapter fills.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "value")
  }
}
