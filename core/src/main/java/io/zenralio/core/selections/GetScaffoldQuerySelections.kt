/*
 * Lists the fields the getScaffold query reads as Apollo compiled selections: a list of frames
 * with their summary data and route argument names. Each list is declared before the parent that
 * refers to it, because object properties are initialized in order. Unlike getFrame, the root
 * takes no arguments.
 */
package io.zenralio.core.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import io.zenralio.core.type.FrameNavigationArgumentResult
import io.zenralio.core.type.FrameResult
import io.zenralio.core.type.GraphQLBoolean
import io.zenralio.core.type.GraphQLString
import io.zenralio.core.type.ScaffoldResult

public object GetScaffoldQuerySelections {
    private val __routeArguments: List<CompiledSelection> = listOf(
            CompiledField.Builder("name", GraphQLString.type).build()
    )

    /**
     * These are the same scalar fields as the frame query's top level, without its variables,
     * blocks or magics.
     */
    private val __frames: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("name", GraphQLString.type).build(),
            CompiledField.Builder("route", GraphQLString.type).build(),
            CompiledField.Builder("frameType", GraphQLString.type).build(),
            CompiledField.Builder("isStarter", GraphQLBoolean.type).build(),
            CompiledField.Builder("routeArguments", FrameNavigationArgumentResult.type.list()).selections(__routeArguments).build()
    )

    private val __getScaffold: List<CompiledSelection> = listOf(
            CompiledField.Builder("frames", FrameResult.type.list()).selections(__frames).build()
    )

    public val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("getScaffold", ScaffoldResult.type).selections(__getScaffold).build()
    )
}
