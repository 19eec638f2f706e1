/*
 * Describes the shape of a frameProductionChecksum answer as a compiled selection tree. There is
 * one root field that takes the parameter and route arguments, and its object selects checksum and
 * route as strings. The root field is nullable, so a missing result comes back as null.
 */
package io.zenralio.core.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import io.zenralio.core.type.FrameChecksumResult
import io.zenralio.core.type.GraphQLString

/**
 * This query returns only the checksum and its route, with no frame content.
 */
object FrameProductionChecksumQuerySelections {
    /**
     * Must stay above __root, which reads it during initialization. Neither field is wrapped in
     * notNull, so checksum or route may each be null, unlike the experiment value fields.
     */
    private val __frameProductionChecksum: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "checksum",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "route",
            type = GraphQLString.type
        ).build()
    )

    /**
     * parameter and route are bound to the operation variables of the same names.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "frameProductionChecksum",
            type = FrameChecksumResult.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "parameter",
                    value = CompiledVariable("parameter")
                ).build(),
                CompiledArgument.Builder(
                    name = "route",
                    value = CompiledVariable("route")
                ).build()
            )
        ).selections(__frameProductionChecksum).build()
    )
}
