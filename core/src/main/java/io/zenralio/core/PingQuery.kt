/*
 * Describes a GraphQL query with no variables that asks for one nullable ping string, giving
 * Apollo its document, name, fixed identifier, response adapter and compiled field tree. Apollo
 * writes no variables, then parses the response's data object into Data through
 * PingQuery_ResponseAdapter.Data.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import io.zenralio.core.adapter.PingQuery_ResponseAdapter
import io.zenralio.core.selections.PingQuerySelections

class PingQuery : Query<PingQuery.Data> {
  /**
   * Any two instances are equal because the query carries no variables, and hashCode agrees by
   * hashing only the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val ping: String?,
  ) : Query.Data

  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = PingQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      io.zenralio.core.type.Query.type)
      .selections(PingQuerySelections.root)
      .build()

  companion object {
    const val OPERATION_ID: String = "9fe0e5f4706908a4a057c260770dd0170bd8dd80005f190c4079da2d5f6768ef"

    const val OPERATION_DOCUMENT: String = "query Ping { ping }"

    const val OPERATION_NAME: String = "Ping"
  }
}
