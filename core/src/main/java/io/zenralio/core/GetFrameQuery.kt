/*
 * Defines the Apollo GraphQL query that fetches one frame by its route, along with the typed
 * classes its response is parsed into. The route is written out as the query's only variable
 * through the variables adapter. The JSON reply is read through the response adapter into Data,
 * and rootField ties the selection set to the schema's Query type. Nearly every field is nullable,
 * matching the selection in OPERATION_DOCUMENT.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import io.zenralio.core.adapter.GetFrameQuery_ResponseAdapter
import io.zenralio.core.adapter.GetFrameQuery_VariablesAdapter
import io.zenralio.core.selections.GetFrameQuerySelections

/**
 * route fills the $route variable, which the document declares as String!, so it is non-nullable
 * here as well.
 */
data class GetFrameQuery(
    val route: String
) : Query<GetFrameQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Delegates to the generated variables adapter, which writes this query's route value into
        // the variables JSON.
        GetFrameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
     */
    override fun adapter(): Adapter<Data> =
            GetFrameQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the root "data" field with its nested selections, which Apollo uses when normalizing
     * the response into its cache.
     */
    override fun rootField(): CompiledField =
            CompiledField.Builder("data", io.zenralio.core.type.Query.type)
            .selections(GetFrameQuerySelections.__root)
            .build()

    /**
     * getFrame is null when the server returns null for that field.
     */
    data class Data(
        val getFrame: GetFrame?
    ) : Query.Data

    data class GetFrame(
        val id: String?,
        val name: String?,
        val route: String?,
        val frameType: String?,
        val isStarter: Boolean?,
        val routeArguments: List<RouteArgument?>?,
        val variables: List<Variable?>?,
        val blocks: List<Block?>?,
        val magics: List<Magic?>?
    )

    data class RouteArgument(
        val name: String?
    )

    data class Variable(
        val key: String?,
        val value: String?,
        val type: String?
    )

    data class Block(
        val id: String?,
        val parentId: String?,
        val keyType: String?,
        val key: String?,
        val visibilityKey: String?,
        val properties: List<Property?>?,
        val jsonPath: String?
    )

    data class Property(
        val key: String?,
        val value: String?,
        val type: String?
    )

    data class Magic(
        val id: String?,
        val key: String?,
        val event: String?,
        val triggers: List<Trigger?>?
    )

    /**
     * keyType and then are the only non-nullable fields in the model, so a response that leaves
     * them out cannot be parsed into a Trigger.
     */
    data class Trigger(
        val id: String?,
        val parentId: String?,
        val keyType: String,
        val then: String,
        val properties: List<Property1?>?
    )

    /**
     * Property1 has the same shape as Property. It is a separate class because it comes from the
     * properties selection nested under triggers rather than under blocks.
     */
    data class Property1(
        val key: String?,
        val value: String?,
        val type: String?
    )

    companion object {
        const val OPERATION_ID: String =
                "b40de59afbdf43cc5d1ccffdc452c9b4eb1035751b550fd1b2b4d24d472edc1c"

        const val OPERATION_NAME: String = "getFrame"

        /**
         * The backslashes stop Kotlin from treating $route as a string template. The field list
         * has to match the adapters and selections, or parsing will go out of step.
         */
        val OPERATION_DOCUMENT: String =
                "query getFrame(\$route: String!) { getFrame(route: \$route) { id name route frameType isStarter routeArguments { name } variables { key value type } blocks { id parentId keyType key visibilityKey properties { key value type } jsonPath } magics { id key event triggers { id parentId keyType then properties { key value type } } } } }"
    }
}
