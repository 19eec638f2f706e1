/*
 * Defines the argument-free scaffold GraphQL query and the result it decodes into: Data holds an
 * optional Scaffold, whose frames list holds optional Frame entries, each with an optional list of
 * RouteArgument. Every field and list element is nullable, and adapter() and rootField() hand
 * Apollo the response adapter and the root selection set.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import io.zenralio.core.adapter.ScaffoldQuery_ResponseAdapter
import io.zenralio.core.selections.ScaffoldQuerySelections

class ScaffoldQuery : Query<ScaffoldQuery.Data> {
    /**
     * With no variables, every instance describes the same request, so any two instances of this
     * exact class are equal and hashCode depends only on the class.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = other != null && other::class == this::class

    override fun hashCode(): kotlin.Int = this::class.hashCode()

    override fun id(): kotlin.String = OPERATION_ID

    override fun document(): kotlin.String = OPERATION_DOCUMENT

    override fun name(): kotlin.String = OPERATION_NAME

    /**
     * The query has no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // do nothing
    }

    override fun adapter(): Adapter<Data> = Adapters._obj(ScaffoldQuery_ResponseAdapter.Data, false)

    override fun rootField(): CompiledField = CompiledField.Builder("data", io.zenralio.core.type.Query.type)
        .selections(ScaffoldQuerySelections.__root)
    .build()

    data class Data(
        val scaffold: Scaffold?,
    ) : Query.Data

    data class Scaffold(
        val frames: List<Frame?>?,
    )

    data class Frame(
        val id: kotlin.String?,
        val name: kotlin.String?,
        val route: kotlin.String?,
        val type: kotlin.String?,
        val isStarter: kotlin.Boolean?,
        val routeArguments: List<RouteArgument?>?,
    )

    data class RouteArgument(
        val name: kotlin.String?,
    )

    companion object {
        const val OPERATION_ID: String = "af12f8fab039232e0db691f3a57dabd000b24215802643a6048f93deddee86f6"

        val OPERATION_DOCUMENT: kotlin.String
            get() = "query scaffold { scaffold { frames { id name route type isStarter routeArguments { name } } } }"

        const val OPERATION_NAME: String = "scaffold"
    }
}
