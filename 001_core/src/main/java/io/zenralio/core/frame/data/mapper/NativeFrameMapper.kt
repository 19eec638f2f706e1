/*
 * Converts a frame response from either of two query result types into one NativeFrameModel of
 * variables, grouped actions and blocks. Each public toModel overload forwards to a private
 * frameModel overload. The two frameModel bodies are identical apart from their input type, so any
 * change to the mapping must be made in both. Missing lists, entries and fields become empty maps,
 * empty lists or empty strings rather than failing. Each nested collection becomes a map keyed by
 * its entry's key.
 */
package io.zenralio.core.frame.data.mapper

import io.zenralio.core.FrameProductionQuery
import io.zenralio.core.FrameQuery
import io.zenralio.core.frame.domain.model.NativeActionModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerDataModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerPropertyModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerThen
import io.zenralio.core.frame.domain.model.NativeBlockDataModel
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeBlockPropertyModel
import io.zenralio.core.frame.domain.model.NativeBlockSlotModel
import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.frame.domain.model.NativeVariableModel

/**
 * Holds no state between calls; the only mutable list lives inside a single frameModel call.
 */
class NativeFrameMapper {

    /**
     * A null response is accepted and gives a model whose three maps are all empty.
     */
    fun toModel(response: FrameQuery.Frame?): NativeFrameModel {
        return frameModel(response)
    }

    fun toModel(response: FrameProductionQuery.FrameProduction?): NativeFrameModel {
        return frameModel(response)
    }

    /**
     * Works in three independent passes over variables, blocks and actions; only the action pass
     * uses the local actions list.
     */
    private fun frameModel(response: FrameQuery.Frame?): NativeFrameModel {
        val actions = mutableListOf<NativeActionModel>()
        // A null entry or null key is stored under "". When two variables share a key, toMap keeps
        // the later one, so earlier duplicates are silently dropped.
        val variables =
            response?.variables?.map {
                Pair(it?.key ?: "", NativeVariableModel(it?.key ?: "", it?.value ?: "", it?.type ?: ""))
            }?.toMap().orEmpty()
        // Blocks are keyed by key, not id, so blocks sharing a key collapse to the last one.
        // Unlike actions and triggers, a block's own scalar fields such as id, parentId, slot and
        // position stay nullable here instead of defaulting to "".
        val blocks =
            response?.blocks?.map {
                val blockData =
                    it?.data?.map { data ->
                        Pair(data?.key ?: "", NativeBlockDataModel(data?.key ?: "", data?.value ?: "", data?.type ?: ""))
                    }?.toMap().orEmpty()
                // Each property keeps separate mobile, tablet and desktop values, each defaulting
                // to "" when absent.
                val blockProperties =
                    it?.properties?.map { properties ->
                        Pair(properties?.key ?: "", NativeBlockPropertyModel(properties?.key ?: "", properties?.valueMobile ?: "", properties?.valueTablet ?: "", properties?.valueDesktop ?: "", properties?.type ?: ""))
                    }?.toMap().orEmpty()
                // The slot name serves as both the map key and the model's only field.
                val blockSlots =
                    it?.slots?.map { slot ->
                        Pair(slot?.slot ?: "", NativeBlockSlotModel(slot?.slot ?: ""))
                    }?.toMap().orEmpty()
                Pair(
                    it?.key ?: "",
                    NativeBlockModel(
                        id = it?.id,
                        parentId = it?.parentId,
                        slot = it?.slot,
                        keyType = it?.keyType,
                        key = it?.key,
                        visibility = it?.visibilityKey,
                        position = it?.position,
                        data = blockData,
                        properties = blockProperties,
                        slots = blockSlots,
                    ),
                )
            }?.toMap().orEmpty()
        // Yields a map from each action key to every action with that key, in response order.
        val actionMap =
            response?.actions?.map { action ->
                val triggers =
                    action?.triggers?.map { trigger ->
                        val then = NativeActionTriggerThen.fromThen(trigger?.then ?: "")
                        // Trigger properties and data become keyed maps, but the triggers
                        // themselves stay a list in response order. A null triggers list gives an
                        // empty list, because ?.map yields null and orEmpty replaces it.
                        val properties =
                            trigger?.properties?.map {
                                Pair(
                                    it?.key ?: "",
                                    NativeActionTriggerPropertyModel(it?.key ?: "", it?.value ?: "", it?.type ?: ""),
                                )
                            }?.toMap().orEmpty()
                        val data =
                            trigger?.data?.map {
                                Pair(it?.key ?: "", NativeActionTriggerDataModel(it?.key ?: "", it?.value ?: "", it?.type ?: ""))
                            }?.toMap().orEmpty()
                        // When the trigger's then is null, fromThen receives "". The id, parentId
                        // and keyType fields likewise default to "".
                        NativeActionTriggerModel(
                            trigger?.id ?: "",
                            trigger?.parentId ?: "",
                            trigger?.keyType ?: "",
                            then,
                            properties,
                            data,
                        )
                    }.orEmpty()

                // The action must be appended before the Pair below is built, or the filter would
                // leave the current action out of its own group. For example, with actions A
                // (tap), B (load) and C (tap), the pairs are tap→[A], load→[B] and tap→[A,C].
                // toMap keeps the last pair per key, so the result is tap→[A,C] and load→[B].
                actions.add(
                    NativeActionModel(
                        id = action?.id ?: "",
                        key = action?.key ?: "",
                        event = action?.event ?: "",
                        triggers,
                    ),
                )
                // Group every action seen so far under its key
                Pair(action?.key ?: "", actions.filter { it.key == (action?.key ?: "") })
            }?.toMap().orEmpty()

        // Arguments are positional, in the order variables, actions, blocks.
        return NativeFrameModel(variables, actionMap, blocks)
    }

    /**
     * Applies the same mapping as the FrameQuery overload above to the production query's types,
     * with the same defaults and duplicate-key behaviour.
     */
    private fun frameModel(response: FrameProductionQuery.FrameProduction?): NativeFrameModel {
        val actions = mutableListOf<NativeActionModel>()
        // As above, a null or duplicate key resolves to "" or to the later entry.
        val variables =
            response?.variables?.map {
                Pair(it?.key ?: "", NativeVariableModel(it?.key ?: "", it?.value ?: "", it?.type ?: ""))
            }?.toMap().orEmpty()
        // Blocks with the same key again collapse to the last one, and their scalar fields stay
        // nullable.
        val blocks =
            response?.blocks?.map {
                val blockData =
                    it?.data?.map { data ->
                        Pair(data?.key ?: "", NativeBlockDataModel(data?.key ?: "", data?.value ?: "", data?.type ?: ""))
                    }?.toMap().orEmpty()
                val blockProperties =
                    it?.properties?.map { properties ->
                        Pair(properties?.key ?: "", NativeBlockPropertyModel(properties?.key ?: "", properties?.valueMobile ?: "", properties?.valueTablet ?: "", properties?.valueDesktop ?: "", properties?.type ?: ""))
                    }?.toMap().orEmpty()
                val blockSlots =
                    it?.slots?.map { slot ->
                        Pair(slot?.slot ?: "", NativeBlockSlotModel(slot?.slot ?: ""))
                    }?.toMap().orEmpty()
                Pair(
                    it?.key ?: "",
                    NativeBlockModel(
                        id = it?.id,
                        parentId = it?.parentId,
                        slot = it?.slot,
                        keyType = it?.keyType,
                        key = it?.key,
                        visibility = it?.visibilityKey,
                        position = it?.position,
                        data = blockData,
                        properties = blockProperties,
                        slots = blockSlots,
                    ),
                )
            }?.toMap().orEmpty()

        // Triggers keep response order; their properties and data are keyed maps with "" defaults.
        val actionMap =
            response?.actions?.map { action ->
                val triggers =
                    action?.triggers?.map { trigger ->
                        val then = NativeActionTriggerThen.fromThen(trigger?.then ?: "")
                        val properties =
                            trigger?.properties?.map {
                                Pair(
                                    it?.key ?: "",
                                    NativeActionTriggerPropertyModel(it?.key ?: "", it?.value ?: "", it?.type ?: ""),
                                )
                            }?.toMap().orEmpty()
                        val data =
                            trigger?.data?.map {
                                Pair(it?.key ?: "", NativeActionTriggerDataModel(it?.key ?: "", it?.value ?: "", it?.type ?: ""))
                            }?.toMap().orEmpty()
                        NativeActionTriggerModel(
                            trigger?.id ?: "",
                            trigger?.parentId ?: "",
                            trigger?.keyType ?: "",
                            then,
                            properties,
                            data,
                        )
                    }.orEmpty()

                // Uses the same append-then-filter order, so each key's final pair holds all of
                // its actions.
                actions.add(
                    NativeActionModel(
                        id = action?.id ?: "",
                        key = action?.key ?: "",
                        event = action?.event ?: "",
                        triggers,
                    ),
                )
                // Group every action seen so far under its key
                Pair(action?.key ?: "", actions.filter { it.key == (action?.key ?: "") })
            }?.toMap().orEmpty()

        // Uses the same positional order: variables, actions, blocks.
        return NativeFrameModel(variables, actionMap, blocks)
    }
}
