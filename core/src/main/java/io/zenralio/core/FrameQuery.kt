/*
 * Defines the GraphQL query "frame" for the Apollo client, with a required route and an optional
 * parameter input as its variables. The client writes those variables through
 * FrameQuery_VariablesAdapter and parses the response through FrameQuery_ResponseAdapter into the
 * nested types below (Data, Frame, Block, Action and so on). rootField supplies the same selection
 * tree in compiled form for Apollo's cache. The query text, the selections and these types list
 * the same fields, so a change to one needs matching changes in the others.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.zenralio.core.adapter.FrameQuery_ResponseAdapter
import io.zenralio.core.adapter.FrameQuery_VariablesAdapter
import io.zenralio.core.selections.FrameQuerySelections
import io.zenralio.core.type.FrameParameterInput

data class FrameQuery(
  val route: String,
  val parameter: Optional<FrameParameterInput?> = Optional.Absent,
) : Query<FrameQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FrameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() turns the field-level Data adapter into one that reads and writes the surrounding JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = FrameQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selections at a field named "data" of the schema's Query type, mirroring
   * the response envelope.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = io.zenralio.core.type.Query.type
  )
   .selections(FrameQuerySelections.__root)
   .build()

  data class Data(
    val frame: Frame?,
  ) : Query.Data

  data class Frame(
    val variables: List<Variable?>?,
    val blocks: List<Block?>?,
    val actions: List<Action?>?,
  )

  data class Variable(
    val key: String?,
    val value: String?,
    val type: String?,
  )

  data class Block(
    val id: String?,
    val parentId: String?,
    val integrationVersion: Int?,
    val slot: String?,
    val keyType: String?,
    val key: String?,
    val visibilityKey: String?,
    val position: Int?,
    val properties: List<Property?>?,
    val data: List<Data1?>?,
    val slots: List<Slot?>?,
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
    val triggers: List<Trigger?>?,
  )

  /**
   * keyType and then are the only non-nullable properties among these nested types, so a response
   * missing either one cannot be parsed into a Trigger.
   */
  data class Trigger(
    val id: String?,
    val parentId: String?,
    val integrationVersion: Int?,
    val name: String?,
    val keyType: String,
    val then: String,
    val properties: List<Property1?>?,
    val `data`: List<Data2?>?,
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
        "7f7d93345db72f0d5b964da7a19a7c51be763ff65edb1bacb18e9b0750a790b6"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query frame(${'$'}route: String!, ${'$'}parameter: FrameParameterInput) { frame(route: ${'$'}route, parameter: ${'$'}parameter) { variables { key value type } blocks { id parentId integrationVersion slot keyType key visibilityKey position properties { key valueDesktop valueMobile valueTablet type } data { key value type } slots { slot } } actions { id key event triggers { id parentId integrationVersion name keyType then properties { key value type } data { key value type } } } } }"

    const val OPERATION_NAME: String = "frame"
  }
}
