/*
 * Describes a GraphQL query with no variables that fetches the project's gateway, its realtime
 * endpoint and a list of endpoints. The runtime takes the operation id, text and name from the
 * companion constants. It parses the response through adapter() and uses rootField() to know the
 * selection set. Data, ProjectConfig and Endpoint mirror that selection, and every field is
 * nullable.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.zenralio.core.adapter.ProjectConfigQuery_ResponseAdapter
import io.zenralio.core.selections.ProjectConfigQuerySelections

class ProjectConfigQuery : Query<ProjectConfigQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables.
  }

  override fun adapter(): Adapter<Data> = ProjectConfigQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = io.zenralio.core.type.Query.type
  )
  .selections(ProjectConfigQuerySelections.__root)
  .build()

  /**
   * Any two instances of this class are equal because the query carries no variables to tell them
   * apart. hashCode keeps to the same rule by hashing only the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val projectConfig: ProjectConfig?,
  ) : Query.Data

  data class ProjectConfig(
    val gateway: String?,
    val realtimeEndpoint: String?,
    val endpoints: List<Endpoint?>?,
  )

  data class Endpoint(
    val operation: String?,
    val type: String?,
    val value: String?,
  )

  companion object {
    const val OPERATION_ID: String
        = "a37a82c18fe495e72d79131d85cbcc94024c2d062db01f91a9a587a45c9504d5"

    /**
     * The field names in this text must match the names that the adapters write and look up in
     * their RESPONSE_NAMES lists.
     */
    val OPERATION_DOCUMENT: String
      get() = "query projectConfig { projectConfig { gateway realtimeEndpoint endpoints { operation type value } } }"

    const val OPERATION_NAME: String
        = "projectConfig"
  }
}
