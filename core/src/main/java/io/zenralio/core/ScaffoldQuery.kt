/*
 * Defines a GraphQL query with no variables that asks for the scaffold's frames and each frame's
 * route arguments, then maps the response into the nested Data, Scaffold, Frame and RouteArgument
 * classes. The client takes the query text, name and id from the companion object and parses the
 * response through ScaffoldQuery_ResponseAdapter, while rootField describes the same selection
 * tree rooted at the Query type.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import io.zenralio.core.adapter.ScaffoldQuery_ResponseAdapter
import io.zenralio.core.selections.ScaffoldQuerySelections

class ScaffoldQuery : Query<ScaffoldQuery.Data> {
    /**
     * With no variables, any two instances ask for the same thing, so all instances are equal, and
     * hashCode uses the class hash to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation takes no variables.
    }

    override fun adapter(): Adapter<Data> = ScaffoldQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = io.zenralio.core.type.Query.type
        ).selections(ScaffoldQuerySelections.__root)
    .build()

    /**
     * Every level is nullable, so a missing scaffold, frame list, frame or field becomes null.
     */
    data class Data(
        val scaffold: Scaffold?
    ) : Query.Data

    data class Scaffold(
        val frames: List<Frame?>?
    )

    data class Frame(
        val id: String?,
        val name: String?,
        val route: String?,
        val type: String?,
        val platform: String?,
        val routeArguments: List<RouteArgument?>?
    )

    data class RouteArgument(
        val name: String?
    )

  companion object {
    const val OPERATION_ID: String = "89bc6e21f07a2fd8c8da9befefac1dbeec09768502b0568f9b9e531e4e57aced"
    const val OPERATION_NAME: String = "scaffold"
    /**
     * The getter returns the same fixed text on every call, and its fields line up with the
     * properties of Frame and RouteArgument.
     */
    val OPERATION_DOCUMENT: String
      get() = "query scaffold { scaffold { frames { id name route type platform routeArguments { name } } } }"
    }
}
