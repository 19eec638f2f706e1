/*
 * Describes, as Apollo compiled selections, the scaffold query response: a scaffold holding a list
 * of frames, each with route details and a list of route argument names. Lists are declared
 * innermost first, since object properties initialize in order.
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

object ScaffoldQuerySelections {
  /**
   * Each route argument selects only its name.
   */
  private val __routeArguments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * isStarter is the only Boolean, and like every field here it may be null.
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
      name = "isStarter",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "routeArguments",
      type = FrameNavigationArgumentResult.type.list()
    ).selections(__routeArguments).build()
  )

  /**
   * The scaffold selects nothing but its frames list.
   */
  private val __scaffold: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "frames",
      type = FrameResult.type.list()
    ).selections(__frames).build()
  )

  /**
   * The scaffold field takes no arguments, so every request shares one cache field key.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "scaffold",
      type = ScaffoldResult.type
    ).selections(__scaffold).build()
  )
}
