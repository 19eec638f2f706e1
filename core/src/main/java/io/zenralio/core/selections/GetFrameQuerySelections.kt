/*
 * Lists the fields the getFrame query reads from the response, expressed as Apollo compiled
 * selections. Each private list holds the selection set of one nested object type. Kotlin
 * initializes object properties in declaration order, so every child list is declared before the
 * parent that passes it to selections(). __root is the only public value: it names the getFrame
 * field, binds its route argument to a query variable and nests __getFrame beneath it. Nesting
 * reaches four levels, through magics, triggers and trigger properties.
 */
package io.zenralio.core.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import io.zenralio.core.type.BlockPropertyResult
import io.zenralio.core.type.BlockResult
import io.zenralio.core.type.FrameNavigationArgumentResult
import io.zenralio.core.type.FrameResult
import io.zenralio.core.type.GraphQLBoolean
import io.zenralio.core.type.GraphQLString
import io.zenralio.core.type.MagicResult
import io.zenralio.core.type.MagicTriggerPropertyResult
import io.zenralio.core.type.MagicTriggerResult
import io.zenralio.core.type.VariableResult

public object GetFrameQuerySelections {
    /**
     * A route argument contributes only its name.
     */
    private val __routeArguments: List<CompiledSelection> = listOf(
            CompiledField.Builder("name", GraphQLString.type).build()
    )

    /**
     * Variables, block properties and trigger properties all use the same key, value and type
     * shape, but each parent keeps its own list.
     */
    private val __variables: List<CompiledSelection> = listOf(
            CompiledField.Builder("key", GraphQLString.type).build(),
            CompiledField.Builder("value", GraphQLString.type).build(),
            CompiledField.Builder("type", GraphQLString.type).build()
    )

    private val __properties: List<CompiledSelection> = listOf(
            CompiledField.Builder("key", GraphQLString.type).build(),
            CompiledField.Builder("value", GraphQLString.type).build(),
            CompiledField.Builder("type", GraphQLString.type).build()
    )

    /**
     * Blocks are not nested inside blocks here, so any hierarchy among them is carried only by
     * parentId.
     */
    private val __blocks: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("parentId", GraphQLString.type).build(),
            CompiledField.Builder("keyType", GraphQLString.type).build(),
            CompiledField.Builder("key", GraphQLString.type).build(),
            CompiledField.Builder("visibilityKey", GraphQLString.type).build(),
            CompiledField.Builder("properties", BlockPropertyResult.type.list()).selections(__properties).build(),
            CompiledField.Builder("jsonPath", GraphQLString.type).build()
    )

    /**
     * This list matches __properties exactly; the trailing 1 only keeps its name distinct, and it
     * serves trigger properties.
     */
    private val __properties1: List<CompiledSelection> = listOf(
            CompiledField.Builder("key", GraphQLString.type).build(),
            CompiledField.Builder("value", GraphQLString.type).build(),
            CompiledField.Builder("type", GraphQLString.type).build()
    )

    /**
     * keyType and then are declared with notNull(), and they are the only fields in this query
     * marked that way.
     */
    private val __triggers: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("parentId", GraphQLString.type).build(),
            CompiledField.Builder("keyType", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("then", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("properties", MagicTriggerPropertyResult.type.list()).selections(__properties1).build()
    )

    /**
     * Each magic nests its triggers, and each trigger nests its own properties.
     */
    private val __magics: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("key", GraphQLString.type).build(),
            CompiledField.Builder("event", GraphQLString.type).build(),
            CompiledField.Builder("triggers", MagicTriggerResult.type.list()).selections(__triggers).build()
    )

    /**
     * These are the frame's top-level fields: five scalars followed by four lists, each list tied
     * to its own child selection.
     */
    private val __getFrame: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("name", GraphQLString.type).build(),
            CompiledField.Builder("route", GraphQLString.type).build(),
            CompiledField.Builder("frameType", GraphQLString.type).build(),
            CompiledField.Builder("isStarter", GraphQLBoolean.type).build(),
            CompiledField.Builder("routeArguments", FrameNavigationArgumentResult.type.list()).selections(__routeArguments).build(),
            CompiledField.Builder("variables", VariableResult.type.list()).selections(__variables).build(),
            CompiledField.Builder("blocks", BlockResult.type.list()).selections(__blocks).build(),
            CompiledField.Builder("magics", MagicResult.type.list()).selections(__magics).build()
    )

    /**
     * CompiledVariable("route") points at the operation's route variable, so the value is supplied
     * when the query runs rather than fixed here.
     */
    public val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("getFrame", FrameResult.type)
            .arguments(listOf(
            CompiledArgument.Builder("route", CompiledVariable("route")).build()
    )).selections(__getFrame).build()
    )
}
