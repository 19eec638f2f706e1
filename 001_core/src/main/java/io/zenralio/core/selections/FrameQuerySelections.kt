/*
 * Describes, as Apollo compiled selections, the response shape of the frame query: one frame field
 * taking a route argument and holding lists of variables, blocks and actions. Blocks nest
 * property, data and slot lists, and actions nest triggers with their own property and data lists.
 * Inner lists are declared before the field that nests them, because object properties initialize
 * top to bottom. Only __root is public, so every nested list is reached through it.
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
 * Holds only immutable lists, built once when the object is first accessed.
 */
object FrameQuerySelections {
  /**
   * None of key, value or type is wrapped in notNull, so any of the three may arrive as null.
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
   * Block properties carry valueDesktop, valueMobile and valueTablet in place of the single value
   * that the other key/value lists use.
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
   * Has the same key, value and type shape as __variables, but is a separate list, so changing one
   * leaves the other as it is.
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
   * Each slot selects only its slot string, and no blocks are nested under it.
   */
  private val __slots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slot",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Unlike the production query's blocks, these select no integrationVersion, so position is the
   * only integer; the last three fields nest __properties, __data and __slots.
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
   * The suffix keeps this trigger-level list apart from the block-level __properties, since a
   * field named properties appears at both depths.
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
   * The suffix follows the same rule as __properties1, because data sits under both blocks and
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
   * keyType and then are the only notNull fields in the whole tree, so every other field may be
   * null; these triggers select neither name nor integrationVersion.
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
   * Actions nest their triggers as a list whose elements may also be null, because list() wraps a
   * nullable type.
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
   * Unlike frameProduction, the frame body selects no checksum.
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
   * route is a CompiledVariable, so its value is read from the operation variable named route;
   * Apollo's normalized cache puts arguments into the field key, so frame({"route":"a"}) and
   * frame({"route":"b"}) are stored apart.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "frame",
      type = FrameResult.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "route",
          value = CompiledVariable("route")
        ).build()
      )).selections(__frame).build()
  )
}
