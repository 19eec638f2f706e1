/*
 * Defines an Apollo GraphQL query that fetches the frame for one route, with its variables, blocks
 * and actions. The route is written out as the $route variable by FrameQuery_VariablesAdapter. The
 * reply is parsed by FrameQuery_ResponseAdapter into the nested data classes below, which mirror
 * the selection set in OPERATION_DOCUMENT field for field.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import io.zenralio.core.adapter.FrameQuery_ResponseAdapter
import io.zenralio.core.adapter.FrameQuery_VariablesAdapter
import io.zenralio.core.selections.FrameQuerySelections

data class FrameQuery(val route: String) : Query<FrameQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes this query's route into the variables JSON sent beside the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FrameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FrameQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field from the generated selections under the schema's Query type, which
   * Apollo's normalized cache uses to read and write records.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = io.zenralio.core.type.Query.type
  )
      .selections(FrameQuerySelections.__root)
      .build()

  /**
   * frame is nullable, so a reply with a null frame still parses and callers must check it.
   */
  data class Data(
    val frame: Frame?,
  ) : Query.Data

  data class Frame(
    val variables: List<Variable>?,
    val blocks: List<Block>?,
    val actions: List<Action>?,
  )

  data class Variable(
    val key: String?,
    val value: String?,
    val type: String?,
  )

  data class Block(
    val id: String?,
    val parentId: String?,
    val slot: String?,
    val keyType: String?,
    val key: String?,
    val visibilityKey: String?,
    val position: Int?,
    val properties: List<Property>?,
    val data: List<Data1>?,
    val slots: List<Slot>?,
  )

  data class Property(
    val key: String?,
    val valueDesktop: String?,
    val valueMobile: String?,
    val valueTablet: String?,
    val type: String?,
  )

  data class Data1(
    val key: String?,
    val value: String?,
    val type: String?,
  )

  data class Slot(
    val slot: String?,
  )

  data class Action(
    val id: String?,
    val key: String?,
    val event: String?,
    val triggers: List<Trigger>?,
  )

  /**
   * keyType and then are the only non-null fields here, so the response adapter expects them in
   * every trigger.
   */
  data class Trigger(
    val id: String?,
    val parentId: String?,
    val keyType: String,
    val then: String,
    val properties: List<Property1>?,
    val data: List<Data2>?,
  )

  data class Property1(
    val key: String?,
    val value: String?,
    val type: String?,
  )

  data class Data2(
    val key: String?,
    val value: String?,
    val type: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "51af97512ae38b8cfe7883bc4d524d2b34e2d8fe1fcb1478d35cfda2e42ad63c"

    /**
     * The $ signs are escaped so Kotlin keeps $route literal, and any change to this selection set
     * must be matched in the data classes and adapters.
     */
    val OPERATION_DOCUMENT: String
      get() = "query frame(\$route: String!) { frame(route: \$route) { variables { key value type } blocks { id parentId slot keyType key visibilityKey position properties { key valueDesktop valueMobile valueTablet type } data { key value type } slots { slot } } actions { id key event triggers { id parentId keyType then properties { key value type } data { key value type } } } } }"

    const val OPERATION_NAME: String = "frame"
  }
}
