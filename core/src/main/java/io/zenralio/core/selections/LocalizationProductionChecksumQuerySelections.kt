/*
 * Describes the selection of the localizationProductionChecksum query: one root field, bound to
 * the languageCode variable, that returns a checksum string and the language code it applies to.
 * The child list is declared first because the root's builder reads it during object
 * initialization.
 */
package io.zenralio.core.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import io.zenralio.core.type.GraphQLString
import io.zenralio.core.type.LocalizationChecksumResult

object LocalizationProductionChecksumQuerySelections {
    /**
     * Both fields are nullable strings; languageCode is returned beside the checksum, so a result
     * names the language it belongs to.
     */
    private val __localizationProductionChecksum: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "checksum",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "languageCode",
            type = GraphQLString.type
        ).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "localizationProductionChecksum",
            type = LocalizationChecksumResult.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "languageCode",
                    value = CompiledVariable("languageCode")
                ).build()
            )
        ).selections(__localizationProductionChecksum).build()
    )
}
