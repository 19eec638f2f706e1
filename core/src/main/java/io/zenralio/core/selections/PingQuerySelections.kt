/*
 * Declares the compiled selection set that requests one field, ping, typed by GraphQLString.type,
 * with no arguments.
 */
package io.zenralio.core.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import io.zenralio.core.type.GraphQLString

object PingQuerySelections {
    /**
     * Holds exactly one entry; any added field must also be built here.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ping", type = GraphQLString.type)
            .build()
    )
}
