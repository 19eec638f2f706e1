/*
 * Describes the shape of an experimentValue answer as a compiled selection tree. There is one root
 * field that takes the key and parameter arguments, and its object carries three string fields.
 * The root field's type is not wrapped in notNull, so the whole result may be null. Its three
 * fields, though, may not be null.
 */
package io.zenralio.core.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import io.zenralio.core.type.ExperimentValueResult
import io.zenralio.core.type.GraphQLString

/**
 * key, value and variableType are all non-null, as ExperimentValueQuery.ExperimentValue declares
 * them.
 */
object ExperimentValueQuerySelections {
    /**
     * Must stay above __root. An object's properties initialize in declaration order, so __root
     * can read this list only because it already exists. Placed below, __root would capture null.
     */
    private val __experimentValue: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "variableType",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * key and parameter are bound to the operation variables of the same names.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "experimentValue",
            type = ExperimentValueResult.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "key",
                    value = CompiledVariable("key")
                ).build(),
                CompiledArgument.Builder(
                    name = "parameter",
                    value = CompiledVariable("parameter")
                ).build()
            )
        ).selections(__experimentValue).build()
    )
}
