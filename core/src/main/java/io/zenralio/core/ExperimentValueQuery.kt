/*
 * Defines the experimentValue GraphQL query for the Apollo client. It holds the required key and
 * the optional parameter variables, and hands them to ExperimentValueQuery_VariablesAdapter for
 * JSON serialization. The response is decoded through ExperimentValueQuery_ResponseAdapter into
 * Data, whose experimentValue carries key, value and variableType strings.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import io.zenralio.core.adapter.ExperimentValueQuery_ResponseAdapter
import io.zenralio.core.adapter.ExperimentValueQuery_VariablesAdapter
import io.zenralio.core.selections.ExperimentValueQuerySelections
import io.zenralio.core.type.ExperimentParameterInput

data class ExperimentValueQuery(
  val key: String,
  val parameter: Optional<ExperimentParameterInput?> = Optional.Absent,
) : Query<ExperimentValueQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ExperimentValueQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ExperimentValueQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named data of the schema's Query type, with the
   * selections this query asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = io.zenralio.core.type.Query.type
  )
      .selections(ExperimentValueQuerySelections.__root)
      .build()

  /**
   * The response may hold a null experimentValue, while each field of ExperimentValue is
   * non-nullable.
   */
  data class Data(
    val experimentValue: ExperimentValue?,
  ) : Query.Data

  data class ExperimentValue(
    val key: String,
    val value: String,
    val variableType: String,
  )

  companion object {
    /**
     * The GraphQL operation ID used to identify this query.
     */
    const val OPERATION_ID: String =
        "232a001fa8b30cdbaeb30fc6c80be622a75b8f30daeed96a1b5d47794094a868"

    /**
     * The name of this GraphQL operation.
     */
    const val OPERATION_NAME: String = "experimentValue"

    /**
     * The raw GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String
      get() = """query $OPERATION_NAME(${'$'}key: String!, ${'$'}parameter: ExperimentParameterInput) { experimentValue(key: ${'$'}key, parameter: ${'$'}parameter) { key value variableType } }"""
  }
}
