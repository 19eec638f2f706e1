/*
 * Describes a GraphQL query that asks the server for the production localization checksum of one
 * language code. Apollo gets the query's text, name and id from the methods here. It writes the
 * single languageCode variable through the variables adapter and parses the reply into Data with
 * the response adapter.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import io.zenralio.core.adapter.LocalizationProductionChecksumQuery_ResponseAdapter
import io.zenralio.core.adapter.LocalizationProductionChecksumQuery_VariablesAdapter
import io.zenralio.core.selections.LocalizationProductionChecksumQuerySelections

/**
 * languageCode is non-null because the query declares it as String!. As a data class, two queries
 * with the same code compare equal.
 */
data class LocalizationProductionChecksumQuery(
    val languageCode: String,
) : Query<LocalizationProductionChecksumQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter reads languageCode from this instance and writes it into the JSON
   * variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LocalizationProductionChecksumQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      LocalizationProductionChecksumQuery_ResponseAdapter.Data.obj()

  /**
   * Connects the root selections to the schema's Query type so the response can be read field by
   * field under "data".
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = io.zenralio.core.type.Query.type)
          .selections(LocalizationProductionChecksumQuerySelections.__root)
          .build()

  /**
   * Every level is nullable, so callers must handle a null result as well as a null checksum or
   * languageCode.
   */
  data class Data(
    val localizationProductionChecksum: LocalizationProductionChecksum?,
  ) : Query.Data

  data class LocalizationProductionChecksum(
    val checksum: String?,
    val languageCode: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "2b3875b435bc5cb05dddae963a9d91cbc1a5a91406a0d423a4af58fa1de91cf7"

    const val OPERATION_NAME: String = "localizationProductionChecksum"

    /**
     * The ${'$'} produces a literal dollar sign, so $languageCode stays a GraphQL variable
     * reference instead of becoming a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query localizationProductionChecksum(${'$'}languageCode: String!) { localizationProductionChecksum(languageCode: ${'$'}languageCode) { checksum languageCode } }"
  }
}
