/*
 * Describes a GraphQL query that fetches one language's localized key/value strings plus a
 * checksum, for the Apollo Kotlin runtime. The runtime reads id, name and document to identify the
 * operation and calls serializeVariables to write languageCode, its only variable. It then parses
 * the reply through adapter() into Data, Localizations and Localization. rootField ties the
 * response to the selection set in LocalizationsQuerySelections.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import io.zenralio.core.adapter.LocalizationsQuery_ResponseAdapter
import io.zenralio.core.adapter.LocalizationsQuery_VariablesAdapter
import io.zenralio.core.selections.LocalizationsQuerySelections

/**
 * As a data class, two queries with the same languageCode compare equal and have the same hash
 * code.
 */
data class LocalizationsQuery(
    val languageCode: String
) : Query<LocalizationsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives this whole query so it can read languageCode.
        LocalizationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = LocalizationsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = io.zenralio.core.type.Query.type
        ).selections(LocalizationsQuerySelections.__root)
    .build()

    /**
     * localizations is nullable, so a parsed result may still hold nothing.
     */
    data class Data(
        val localizations: Localizations?
    ) : Query.Data

    /**
     * Every field may be null, including the list itself, so callers must handle a missing
     * checksum or an absent list.
     */
    data class Localizations(
        val checksum: String?,
        val localizations: List<Localization?>?
    )

    data class Localization(
        val key: String?,
        val value: String?
    )

  companion object {
    const val OPERATION_ID: String = "a7e5056107d6e433123716bddaa16ab2c352ceda4b8336920c3b903aee353193"
    const val OPERATION_NAME: String = "localizations"
    /**
     * The getter rebuilds the string on each read. ${'$'} yields a literal dollar sign, since a
     * bare $ would start Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query localizations(${'$'}languageCode: String!) { localizations(languageCode: ${'$'}languageCode) { checksum localizations { key value } } }"
    }
}
