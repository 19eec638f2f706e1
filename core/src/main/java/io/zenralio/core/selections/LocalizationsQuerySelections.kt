/*
 * Describes the selection of the localizations query, which has the same argument and child fields
 * as localizationsProduction but a different root field name. The root takes languageCode as a
 * variable and returns a checksum with a list of key/value items.
 */
package io.zenralio.core.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import io.zenralio.core.type.GraphQLString
import io.zenralio.core.type.LocalizationItemResult
import io.zenralio.core.type.LocalizationResult

object LocalizationsQuerySelections {
    /**
     * Item fields; the 1 suffix keeps this name apart from __localizations below, which is named
     * after the root field and holds the level above.
     */
    private val __localizations1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Declared after __localizations1 because it nests that list; swapping the two would pass a
     * null selection list during initialization.
     */
    private val __localizations: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "checksum",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "localizations",
            type = LocalizationItemResult.type.list()
        ).selections(__localizations1).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "localizations",
            type = LocalizationResult.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "languageCode",
                    value = CompiledVariable("languageCode")
                ).build()
            )
        ).selections(__localizations).build()
    )
}
