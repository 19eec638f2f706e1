/*
 * Describes the selection of the scaffold query, which takes no arguments and returns a list of
 * short frame records, each with its identity, its route and the names of the arguments that route
 * takes. Selections nest innermost first: __routeArguments inside __frames inside __scaffold
 * inside __root, the only public member.
 */
package io.zenralio.core.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import io.zenralio.core.type.FrameNavigationArgumentResult
import io.zenralio.core.type.FrameShortResult
import io.zenralio.core.type.GraphQLString
import io.zenralio.core.type.ScaffoldResult

object ScaffoldQuerySelections {
    /**
     * Only the argument name is selected; no type or value is requested for route arguments.
     */
    private val __routeArguments: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Unlike the frame query, no variables, blocks or actions are selected here, only identifying
     * and routing fields.
     */
    private val __frames: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "route",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "platform",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "routeArguments",
            type = FrameNavigationArgumentResult.type.list()
        ).selections(__routeArguments).build()
    )

    /**
     * Both the frames list and its items are nullable, since .list() is used without notNull().
     */
    private val __scaffold: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "frames",
            type = FrameShortResult.type.list()
        ).selections(__frames).build()
    )

    /**
     * No arguments() call, so the scaffold field is requested with no arguments and needs no
     * operation variables.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "scaffold",
            type = ScaffoldResult.type
        ).selections(__scaffold).build()
    )
}
