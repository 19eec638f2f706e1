/*
 * Describes a GraphQL query that fetches the full production localization set for one language
 * code. The reply holds a checksum, the same field the checksum-only query in this package
 * requests, and a list of key/value pairs. The query object gives Apollo its text, name and id and
 * writes the languageCode variable through the variables adapter. The response adapter then builds
 * the nested Data, LocalizationsProduction and Localization objects.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import io.zenralio.core.adapter.LocalizationsProductionQuery_ResponseAdapter
import io.zenralio.core.adapter.LocalizationsProductionQuery_VariablesAdapter
import io.zenralio.core.selections.LocalizationsProductionQuerySelections

/**
 * The required languageCode is the only variable and is sent as the query's String! argument.
 */
data class LocalizationsProductionQuery(
    val languageCode: String,
) : Query<LocalizationsProductionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LocalizationsProductionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      LocalizationsProductionQuery_ResponseAdapter.Data.obj()

  /**
   * The root selections from the selections object are bound to the schema's Query type so each
   * response field is resolved.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = io.zenralio.core.type.Query.type)
          .selections(LocalizationsProductionQuerySelections.__root)
          .build()

  data class Data(
    val localizationsProduction: LocalizationsProduction?,
  ) : Query.Data

  /**
   * localizations has type List<Localization?>?, so both the list and each entry can be null and
   * need checks before key or value is read.
   */
  data class LocalizationsProduction(
    val checksum: String?,
    val localizations: List<Localization?>?,
  )

  /**
   * value is backtick-quoted to keep the GraphQL field name exactly as it is, though Kotlin does
   * not strictly require the quotes here.
   */
  data class Localization(
    val key: String?,
    val `value`: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "c5c8b7862ea81aa09fa9f5d8ae20ca1ceb00fd721829c297e3131e08e12db311"

    const val OPERATION_NAME: String = "localizationsProduction"

    /**
     * The ${'$'} sequences give literal dollar signs, so the GraphQL variable is not treated as a
     * Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query localizationsProduction(${'$'}languageCode: String!) { localizationsProduction(languageCode: ${'$'}languageCode) { checksum localizations { key value } } }"
  }
}
