/*
 * Describes, as Apollo compiled selections, the field tree the frame query requests: a root frame
 * field taking the parameter and route variables, with lists of variables, blocks and actions
 * below it. Each private list holds the child fields of one object level, and a parent attaches
 * its children through selections(), so __root reaches every level by nesting. Kotlin initializes
 * object properties top to bottom, so each child list sits above the parent that uses it; moving a
 * parent above its child would hand the builder a null list at runtime.
 */
package io.zenralio.core.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import io.zenralio.core.type.ActionResult
import io.zenralio.core.type.ActionTriggerDataResult
import io.zenralio.core.type.ActionTriggerPropertyResult
import io.zenralio.core.type.ActionTriggerResult
import io.zenralio.core.type.BlockDataResult
import io.zenralio.core.type.BlockPropertyResult
import io.zenralio.core.type.BlockResult
import io.zenralio.core.type.BlockSlotResult
import io.zenralio.core.type.FrameResult
import io.zenralio.core.type.GraphQLInt
import io.zenralio.core.type.GraphQLString
import io.zenralio.core.type.VariableResult

/**
 * Nullable scalars use the bare .type and nullable lists use .list() alone; the two trigger fields
 * wrapped in notNull() are the only non-null fields in this tree.
 */
object FrameQuerySelections {
    /**
     * Same three fields as __data and __data1, but kept as a separate list, so a change to one
     * selection leaves the others untouched.
     */
    private val __variables: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Block properties carry one value per form factor (desktop, mobile, tablet) in separate
     * fields, unlike trigger properties in __properties1, which have a single value field.
     */
    private val __properties: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "valueDesktop",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "valueMobile",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "valueTablet",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Block-level data entries; same shape as the trigger-level __data1, but a separate instance.
     */
    private val __data: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type
        ).build(),
    )

    private val __slots: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "slot",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Fields of each entry in frame.blocks. The list is flat: no field here selects further
     * blocks, so parentId, slot and position arrive as plain values on every block.
     * integrationVersion and position are the only Int fields. The last three fields nest
     * __properties, __data and __slots, which must be initialized above this list.
     */
    private val __blocks: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "parentId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "integrationVersion",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "slot",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "keyType",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "visibilityKey",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "position",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "properties",
            type = BlockPropertyResult.type.list()
        ).selections(__properties).build(),
        CompiledField.Builder(
            name = "data",
            type = BlockDataResult.type.list()
        ).selections(__data).build(),
        CompiledField.Builder(
            name = "slots",
            type = BlockSlotResult.type.list()
        ).selections(__slots).build()
    )

    /**
     * Trigger-level properties; the 1 suffix keeps this name apart from the block-level
     * __properties, which has a different field set.
     */
    private val __properties1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Trigger-level data, held apart from the block-level __data although both select the same
     * three fields.
     */
    private val __data1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Fields of each trigger under an action. keyType and then are declared non-null, unlike every
     * other field in this tree.
     */
    private val __triggers: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "parentId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "integrationVersion",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "keyType",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "then",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "properties",
            type = ActionTriggerPropertyResult.type.list()
        ).selections(__properties1).build(),
        CompiledField.Builder(
            name = "data",
            type = ActionTriggerDataResult.type.list()
        ).selections(__data1).build()
    )

    /**
     * The triggers field depends on __triggers, which itself nests __properties1 and __data1, so
     * all three must stay above this list.
     */
    private val __actions: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "event",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "triggers",
            type = ActionTriggerResult.type.list()
        ).selections(__triggers).build()
    )

    /**
     * Children of the root frame field: three sibling lists, each with its own item selection
     * defined above.
     */
    private val __frame: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "variables",
            type = VariableResult.type.list()
        ).selections(__variables).build(),
        CompiledField.Builder(
            name = "blocks",
            type = BlockResult.type.list()
        ).selections(__blocks).build(),
        CompiledField.Builder(
            name = "actions",
            type = ActionResult.type.list()
        ).selections(__actions).build()
    )

    /**
     * The only public member and the entry point of the tree. Both arguments are CompiledVariable
     * references, so each value is looked up by the variable name, parameter or route, from the
     * operation's variables rather than being fixed here.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "frame",
            type = FrameResult.type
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
        ).selections(__frame).build()
    )
}
