/*
 * Describes one GraphQL operation, frameProduction, for the Apollo Kotlin client: a required route
 * and an optional FrameParameterInput go in, and a tree of nullable data classes comes out. Apollo
 * sends id(), name() and document() with the request and writes the variables through
 * serializeVariables. It then decodes the JSON reply with adapter() into Data, which holds
 * FrameProduction, which holds the variables, blocks and actions lists, with triggers nested under
 * each action. rootField() gives the same selection tree for cache normalisation.
 */
package io.zenralio.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import io.zenralio.core.adapter.FrameProductionQuery_ResponseAdapter
import io.zenralio.core.adapter.FrameProductionQuery_VariablesAdapter
import io.zenralio.core.selections.FrameProductionQuerySelections
import io.zenralio.core.type.FrameParameterInput

/**
 * Absent leaves parameter out of the variables JSON entirely, while Optional.Present(null) would
 * send an explicit null.
 */
data class FrameProductionQuery(
    val route: String,
    val parameter: Optional<FrameParameterInput?> = Optional.Absent,
) : Query<FrameProductionQuery.Data> {

    companion object {
        const val OPERATION_ID: String = "caf2296ba1c37b51232cc46f852b6119744343bc667ef47999124d78f3abcce5"
        const val OPERATION_NAME: String = "frameProduction"
        /**
         * The selection set matches the classes below field for field; for example, the blocks
         * selection names eleven fields, matching the eleven properties of Block, so changing one
         * side means changing the other.
         */
        val OPERATION_DOCUMENT: String =
            "query frameProduction(${'$'}route: String!, ${'$'}parameter: FrameParameterInput) { frameProduction(route: ${'$'}route, parameter: ${'$'}parameter) { checksum variables { key value type } blocks { id parentId slot keyType integrationVersion key visibilityKey position properties { key valueDesktop valueMobile valueTablet type } data { key value type } slots { slot } } actions { id key event triggers { id parentId name keyType then integrationVersion properties { key value type } data { key value type } } } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passing this lets the variables adapter read route and parameter straight from the
        // instance.
        FrameProductionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = FrameProductionQuery_ResponseAdapter.Data.obj()

    /**
     * The root is named "data" on the schema Query type and carries the generated selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        type = io.zenralio.core.type.Query.type, name = "data"
    ).selections(FrameProductionQuerySelections.__root).build()

    data class Data(
        val frameProduction: FrameProduction?,
    ) : Query.Data

    data class FrameProduction(
        val checksum: String?,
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
        val slot: String?,
        val keyType: String?,
        val integrationVersion: Int?,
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

    /**
     * Data1 has the same fields as Variable but stays a separate type because it belongs to a
     * different selection path.
     */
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
     * keyType and then are the only non-nullable properties in the whole response tree, so every
     * decoded trigger has both values.
     */
    data class Trigger(
        val id: String?,
        val parentId: String?,
        val name: String?,
        val keyType: String,
        val then: String,
        val integrationVersion: Int?,
        val properties: List<Property1?>?,
        val data: List<Data2?>?,
    )

    /**
     * Unlike Property, this type has one value instead of separate desktop, mobile and tablet
     * values.
     */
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
}
