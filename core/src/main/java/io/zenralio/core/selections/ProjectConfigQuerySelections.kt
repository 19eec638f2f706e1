/*
 * Builds the Apollo compiled selection tree for the project configuration query. The root
 * projectConfig field nests gateway, realtimeEndpoint and an endpoints list, and each endpoint
 * carries operation, type and value strings. The nested lists are plain properties that later
 * properties reference, so their declaration order matters.
 */
package io.zenralio.core.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import io.zenralio.core.type.GraphQLString
import io.zenralio.core.type.ProjectConfigGatewayResult
import io.zenralio.core.type.ProjectConfigResult

/**
 * Compiled field selections of the project configuration query.
 */
object ProjectConfigQuerySelections {
    /**
     * Leaf fields for each endpoints item; none is wrapped with notNull(), so Apollo treats all
     * three as nullable strings.
     */
    private val __endpoints: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "operation",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * Declared after __endpoints because Kotlin initialises object properties in textual order,
     * and the endpoints field reads that list while this one is built.
     */
    private val __projectConfig: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "gateway",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "realtimeEndpoint",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "endpoints",
            type = ProjectConfigGatewayResult.type.list()
        )
            .selections(__endpoints)
            .build()
    )

    /**
     * Only public member, declared last so both nested selection lists already exist when the root
     * field is built.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "projectConfig",
            type = ProjectConfigResult.type
        )
            .selections(__projectConfig)
            .build()
    )
}
