/*
 * Describes the variable-free getScaffold GraphQL query for the Apollo client by supplying its
 * operation id, document text and name, plus a root field whose selections come from
 * GetScaffoldQuerySelections. Responses are parsed by GetScaffoldQuery_ResponseAdapter.Data into
 * nested data classes (Data, GetScaffold, Frame and RouteArgument), in which every field and list
 * element may be null.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.zenralio.core.adapter.GetScaffoldQuery_ResponseAdapter
import io.zenralio.core.selections.GetScaffoldQuerySelections

class GetScaffoldQuery() : Query<GetScaffoldQuery.Data> {

    companion object {
        const val OPERATION_ID: String =
            "d532173d94758b9b47f91be4174e450f74c5fea1193e9f02fd98485e3ca0f2f7"
        /**
         * The fields selected here must match the fields read by GetScaffoldQuery_ResponseAdapter
         * and the data classes below, so adding a field means changing all three.
         */
        val OPERATION_DOCUMENT: String = "query getScaffold { getScaffold { frames { id name route frameType isStarter routeArguments { name } } } }"
        const val OPERATION_NAME: String = "getScaffold"
    }

    // The query has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int {
        // Hashing the class keeps hashCode consistent with equals, which treats every instance
        // alike.
        return this::class.hashCode()
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes nothing because OPERATION_DOCUMENT declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }


    override fun adapter(): Adapter<Data> = GetScaffoldQuery_ResponseAdapter.Data.obj()


    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = io.zenralio.core.type.Query.type
    )
        .selections(GetScaffoldQuerySelections.__root)
        .build()

    data class Data(
        val getScaffold: GetScaffold?,
    ) : Query.Data

    data class GetScaffold(
        val frames: List<Frame?>?,
    )

    data class Frame(
        val id: String?,
        val name: String?,
        val route: String?,
        val frameType: String?,
        val isStarter: Boolean?,
        val routeArguments: List<RouteArgument?>?,
    )

    data class RouteArgument(
        val name: String?,
    )
}
