/*
 * Describes, as Apollo compiled selections, the response of the frameProduction query, which takes
 * parameter and route arguments and returns a checksum alongside lists of variables, blocks and
 * actions. Each block nests properties, data and slots, and each action nests triggers with their
 * own properties and data. Compared with FrameQuerySelections, it adds the checksum,
 * integrationVersion on blocks and triggers, and name on triggers. Inner lists are declared before
 * the fields that nest them, because the object's properties initialize top to bottom.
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
 * Built once on first access to the object and read afterwards only through __root.
 */
object FrameProductionQuerySelections {
  /**
   * No notNull is applied to key, value or type, so code reading variables must allow any of the
   * three to be null.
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
    ).build()
  )

  /**
   * Block properties hold three values, valueDesktop, valueMobile and valueTablet, where the
   * trigger-level __properties1 holds a single value.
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
    ).build()
  )

  /**
   * Uses the same key, value and type shape as variables and trigger data, yet each is its own
   * list, so editing one shape leaves the others unchanged.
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
    ).build()
  )

  /**
   * Each slot entry selects only its slot string and nothing about the blocks placed in it.
   */
  private val __slots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slot",
      type = GraphQLString.type
    ).build()
  )

  /**
   * No child-blocks field is selected, so blocks arrive as one flat list. Any nesting can only
   * come from parentId, slot and position. integrationVersion and position are the integers here
   * and, like the rest, may be null.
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
      name = "slot",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "keyType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "integrationVersion",
      type = GraphQLInt.type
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
   * The suffix keeps this trigger-level list apart from the block-level __properties, because a
   * field named properties occurs at both depths of the tree.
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
    ).build()
  )

  /**
   * The suffix follows the same rule as __properties1, because data occurs under both blocks and
   * triggers.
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
    ).build()
  )

  /**
   * keyType and then are the only fields wrapped in notNull anywhere in this object, so the
   * response is expected to supply both for every trigger, while name, integrationVersion and the
   * two nested lists may be null.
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
      name = "integrationVersion",
      type = GraphQLInt.type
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
   * Actions select id, key and event strings and nest triggers; both the triggers list and its
   * elements are nullable, because list() wraps a nullable type.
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
   * checksum is a single nullable string at the same level as the three lists, so it arrives once
   * per frame and not once per block.
   */
  private val __frameProduction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checksum",
      type = GraphQLString.type
    ).build(),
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
   * The parameter and route arguments are bound to the operation variables of the same names, so
   * the operation must declare variables with exactly those names. FrameResult.type has no
   * notNull, so the whole frame may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "frameProduction",
      type = FrameResult.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "parameter",
          value = CompiledVariable("parameter")
        ).build(),
        CompiledArgument.Builder(
          name = "route",
          value = CompiledVariable("route")
        ).build()
      )).selections(__frameProduction).build()
  )
}
