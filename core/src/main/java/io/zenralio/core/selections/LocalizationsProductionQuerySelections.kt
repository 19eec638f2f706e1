/*
 * Describes the selection of the localizationsProduction query: the root field takes the
 * languageCode variable and returns a checksum plus a nullable list of key/value localization
 * items. Lists are declared innermost first to match Kotlin's top-down initialization of object
 * properties. The shape matches LocalizationsQuerySelections; only the root field name differs.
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

object LocalizationsProductionQuerySelections {
    /**
     * Each localization item is a key with its value, both nullable strings.
     */
    private val __localizations: List<CompiledSelection> = listOf(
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
     * Children of the root field: checksum sits beside the item list, so one response carries both
     * the items and their checksum.
     */
    private val __localizationsProduction: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "checksum",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "localizations",
            type = LocalizationItemResult.type.list()
        ).selections(__localizations).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "localizationsProduction",
            type = LocalizationResult.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "languageCode",
                    value = CompiledVariable("languageCode")
                ).build()
            )
        ).selections(__localizationsProduction).build()
    )
}
