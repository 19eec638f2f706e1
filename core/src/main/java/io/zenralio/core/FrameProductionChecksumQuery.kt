/*
 * Defines the frameProductionChecksum GraphQL query for the Apollo client. The required route and
 * the optional parameter variables are written as JSON by
 * FrameProductionChecksumQuery_VariablesAdapter. The reply is read by
 * FrameProductionChecksumQuery_ResponseAdapter into Data, which holds at most one
 * FrameProductionChecksum made of a checksum and a route.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import io.zenralio.core.adapter.FrameProductionChecksumQuery_ResponseAdapter
import io.zenralio.core.adapter.FrameProductionChecksumQuery_VariablesAdapter
import io.zenralio.core.selections.FrameProductionChecksumQuerySelections
import io.zenralio.core.type.FrameParameterInput

data class FrameProductionChecksumQuery(
  val route: String,
  val parameter: Optional<FrameParameterInput?> = Optional.Absent,
) : Query<FrameProductionChecksumQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FrameProductionChecksumQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = FrameProductionChecksumQuery_ResponseAdapter.Data.obj()

  /**
   * The compiled root field is named data, is typed as the schema's Query type, and carries
   * FrameProductionChecksumQuerySelections.__root, so it mirrors the fields listed in the
   * document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = io.zenralio.core.type.Query.type
  )
      .selections(FrameProductionChecksumQuerySelections.__root)
      .build()

  data class Data(
    val frameProductionChecksum: FrameProductionChecksum?,
  ) : Query.Data

  /**
   * Both checksum and route are nullable, so callers must handle a present frameProductionChecksum
   * object that has missing values inside it.
   */
  data class FrameProductionChecksum(
    val checksum: String?,
    val route: String?,
  )

  companion object {
    /**
     * The GraphQL operation ID used to identify this query.
     */
    const val OPERATION_ID: String =
        "516c1d7b1eb38b698d0c72866a03a9b4daa212ae8f2512304c13de5af955861c"

    /**
     * The name of this GraphQL operation.
     */
    const val OPERATION_NAME: String = "frameProductionChecksum"

    /**
     * The raw GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String
      get() = """query $OPERATION_NAME(${'$'}route: String!, ${'$'}parameter: FrameParameterInput) { frameProductionChecksum(route: ${'$'}route, parameter: ${'$'}parameter) { checksum route } }"""
  }
}
