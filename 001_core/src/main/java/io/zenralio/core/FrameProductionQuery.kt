/*
 * Defines a GraphQL query, run through Apollo, that fetches the frame production for one route:
 * its variables, its blocks with per-device properties, data and slots, and its actions with their
 * triggers. The Apollo runtime calls id, document and name to identify the operation,
 * serializeVariables to write route into the request, and adapter to turn the response JSON into
 * the nested data classes below. The query text, the selections in rootField and the data classes
 * all describe the same field tree.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import io.zenralio.core.adapter.FrameProductionQuery_ResponseAdapter
import io.zenralio.core.adapter.FrameProductionQuery_VariablesAdapter
import io.zenralio.core.selections.FrameProductionQuerySelections

/**
 * route is the only variable and fills $route, which the document declares as a non-null String.
 */
data class FrameProductionQuery(
    val route: String
) : Query<FrameProductionQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the variables adapter, which writes route into the request's variables
        // object.
        FrameProductionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so that it reads one JSON object into a Data instance.
     */
    override fun adapter(): Adapter<Data> = FrameProductionQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder(
            name = "data",
            type = io.zenralio.core.type.Query.type
        )
        // The root field is typed as the schema's Query type, and its selections match the fields
        // named in OPERATION_DOCUMENT.
        return builder.selections(FrameProductionQuerySelections.__root).build()
    }

    data class Data(
        val frameProduction: FrameProduction?
    ) : Query.Data

    data class FrameProduction(
        val variables: List<Variable>?,
        val blocks: List<Block>?,
        val actions: List<Action>?
    )

    data class Variable(
        val key: String?,
        val value: String?,
        val type: String?
    )

    /**
     * Unlike the other value classes, properties carry separate desktop, mobile and tablet values.
     */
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
        val slots: List<Slot>?
    )

    data class Property(
        val key: String?,
        val valueDesktop: String?,
        val valueMobile: String?,
        val valueTablet: String?,
        val type: String?
    )

    data class Data1(
        val key: String?,
        val value: String?,
        val type: String?
    )

    data class Slot(
        val slot: String?
    )

    data class Action(
        val id: String?,
        val key: String?,
        val event: String?,
        val triggers: List<Trigger>?
    )

    /**
     * keyType and then are the only non-null fields in all of these classes.
     */
    data class Trigger(
        val id: String?,
        val parentId: String?,
        val keyType: String,
        val then: String,
        val properties: List<Property1>?,
        val data: List<Data2>?
    )

    data class Property1(
        val key: String?,
        val value: String?,
        val type: String?
    )

    data class Data2(
        val key: String?,
        val value: String?,
        val type: String?
    )

    companion object {
        const val OPERATION_ID: String =
                "faab7465743e481a0c765db21359998df3ec1d6f0aa321003367c3933240a9c2"

        // ${'$'} produces a literal dollar sign, so Kotlin does not read $route as string
        // interpolation.
        val OPERATION_DOCUMENT: String
            get() = "query frameProduction(${'$'}route: String!) { frameProduction(route: ${'$'}route) { variables { key value type } blocks { id parentId slot keyType key visibilityKey position properties { key valueDesktop valueMobile valueTablet type } data { key value type } slots { slot } } actions { id key event triggers { id parentId keyType then properties { key value type } data { key value type } } } } }"

        const val OPERATION_NAME: String = "frameProduction"
    }
}
