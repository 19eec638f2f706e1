/*
 * Converts frame and scaffold responses into domain models, from two query result types and from
 * plain DTOs. The toModel extensions on the two frame query types pass their receiver to private
 * frameModel overloads, and the frame DTO mapping repeats the same recipe inline. In that recipe,
 * variables, blocks and actions each become maps keyed by their key, with missing strings replaced
 * by "", missing versions by -1 and missing positions by 0. Actions go through a running list, so
 * each key ends up with every action that carries it. Scaffold mappings produce a list of frame
 * routes whose type is resolved through FrameTypeModel.fromString.
 */
package io.zenralio.core.frame.data.mapper

import io.zenralio.core.FrameProductionQuery
import io.zenralio.core.FrameQuery
import io.zenralio.core.ScaffoldQuery
import io.zenralio.core.frame.data.dto.NativeActionDto
import io.zenralio.core.frame.data.dto.NativeActionTriggerDataDto
import io.zenralio.core.frame.data.dto.NativeActionTriggerDto
import io.zenralio.core.frame.data.dto.NativeActionTriggerPropertyDto
import io.zenralio.core.frame.data.dto.NativeBlockDataDto
import io.zenralio.core.frame.data.dto.NativeBlockDto
import io.zenralio.core.frame.data.dto.NativeBlockPropertyDto
import io.zenralio.core.frame.data.dto.NativeBlockSlotDto
import io.zenralio.core.frame.data.dto.NativeFrameDto
import io.zenralio.core.frame.data.dto.NativeFrameRouteDto
import io.zenralio.core.frame.data.dto.NativeRouteArgumentsDto
import io.zenralio.core.frame.data.dto.NativeScaffoldDataDto
import io.zenralio.core.frame.data.dto.NativeScaffoldDto
import io.zenralio.core.frame.data.dto.NativeVariableDto
import io.zenralio.core.frame.domain.model.FrameTypeModel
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
import io.zenralio.core.frame.domain.model.NativeFrameRouteModel
import io.zenralio.core.frame.domain.model.NativeRouteArgumentsModel
import io.zenralio.core.frame.domain.model.NativeScaffoldModel
import io.zenralio.core.frame.domain.model.NativeVariableModel

/**
 * The receiver's static type picks the frameModel overload, so this call reaches the FrameQuery
 * builder. A null receiver is passed on and yields a model with empty maps and a null checksum.
 */
fun FrameQuery.Frame?.toModel(): NativeFrameModel {
    return frameModel(this)
}

/**
 * This resolves to the FrameProduction overload. That overload differs from the FrameQuery one
 * only in reading the response's checksum into the model.
 */
fun FrameProductionQuery.FrameProduction?.toModel(): NativeFrameModel {
    return frameModel(this)
}

/**
 * Builds the model from a frame query response, where every list, list element and field may be
 * null. A null response gives three empty maps. Each map is built with associate, so when two
 * entries share a key the later one replaces the earlier one. Entries with a null key are stored
 * under "".
 */
private fun frameModel(response: FrameQuery.Frame?): NativeFrameModel {
    // This running list is filled while the actions are mapped below. The grouping by key depends
    // on it.
    val actions = mutableListOf<NativeActionModel>()
    // A variable with key "k" and a null value and type becomes "k" mapped to a model holding "k",
    // "" and "". If two variables share "k", only the last one is kept.
    val variables = response?.variables.orEmpty().associate {
        (it?.key ?: "") to NativeVariableModel(
            it?.key ?: "",
            it?.value ?: "",
            it?.type ?: ""
        )
    }
    // Blocks are keyed by their key, not their id, so two blocks with the same key collapse into
    // the last one. Their nested data, properties and slots maps follow the same last-wins rule.
    // Each property keeps separate mobile, tablet and desktop values.
    val blocks = response?.blocks.orEmpty().associate {
        (it?.key ?: "") to NativeBlockModel(
            id = it?.id ?: "",
            parentId = it?.parentId ?: "",
            version = it?.integrationVersion ?: -1,
            slot = it?.slot ?: "",
            keyType = it?.keyType ?: "",
            key = it?.key ?: "",
            visibility = it?.visibilityKey ?: "",
            position = it?.position ?: 0,
            data = it?.data.orEmpty().associate { data ->
                (data?.key ?: "") to NativeBlockDataModel(
                    data?.key ?: "",
                    data?.value ?: "",
                    data?.type ?: ""
                )
            },
            properties = it?.properties.orEmpty().associate { property ->
                (property?.key ?: "") to NativeBlockPropertyModel(
                    property?.key ?: "",
                    property?.valueMobile ?: "",
                    property?.valueTablet ?: "",
                    property?.valueDesktop ?: "",
                    property?.type ?: ""
                )
            },
            slots = it?.slots.orEmpty().associate { slot ->
                (slot?.slot ?: "") to NativeBlockSlotModel(
                    slot?.slot ?: "",
                )
            }
        )
    }
    // Every action is collected, and each key maps to all actions sharing that key.
    val actionList = response?.actions.orEmpty().associate { action ->
        val actionModel = NativeActionModel(
            id = action?.id ?: "",
            key = action?.key ?: "",
            event = action?.event ?: "",
            triggers = action?.triggers.orEmpty().map { trigger ->
                NativeActionTriggerModel(
                    id = trigger?.id ?: "",
                    parentId = trigger?.parentId ?: "",
                    version = trigger?.integrationVersion ?: -1,
                    name = trigger?.name ?: "",
                    keyType = trigger?.keyType ?: "",
                    then = NativeActionTriggerThen.fromThen(trigger?.then ?: ""),
                    properties = trigger?.properties.orEmpty().associate { property ->
                        (property?.key ?: "") to NativeActionTriggerPropertyModel(
                            property?.key ?: "",
                            property?.value ?: "",
                            property?.type ?: ""
                        )
                    },
                    data = trigger?.data.orEmpty().associate { data ->
                        (data?.key ?: "") to NativeActionTriggerDataModel(
                            data?.key ?: "",
                            data?.value ?: "",
                            data?.type ?: ""
                        )
                    }
                )
            }
        )
        // The action is added before the filter runs, so the list for its key always includes the
        // action itself.
        actions.add(actionModel)
        // A null key is mapped to "", so all keyless actions share one group under "".
        val actionKey = action?.key ?: ""
        // The list is rebuilt from scratch for every action, and associate keeps the last pair for
        // each key. Take keys A, B, A: the first A gives A to [A1], then B gives B to [B1], then
        // the second A gives A to [A1, A2], which replaces the earlier entry. Within each list,
        // actions keep their input order.
        actionKey to actions.filter { it.key == actionKey }
    }

    // The frame query type is not read for a checksum here, so the checksum is always null for
    // this source.
    return NativeFrameModel(
        checksum = null,
        variables = variables,
        actions = actionList,
        blocks = blocks
    )
}

/**
 * Builds the model from the same steps as the FrameQuery builder, applied to the production
 * response type. The only difference is that the checksum is copied across.
 */
private fun frameModel(response: FrameProductionQuery.FrameProduction?): NativeFrameModel {
    // This running list is filled as actions are mapped. The pair for each key is recomputed from
    // it, as in the FrameQuery builder.
    val actions = mutableListOf<NativeActionModel>()
    // Stays null when either the response or its checksum is null. It is passed through unchanged,
    // with no "" default.
    val checksum = response?.checksum
    val variables = response?.variables.orEmpty().associate {
        (it?.key ?: "") to NativeVariableModel(
            it?.key ?: "",
            it?.value ?: "",
            it?.type ?: ""
        )
    }
    val blocks = response?.blocks.orEmpty().associate {
        (it?.key ?: "") to NativeBlockModel(
            id = it?.id ?: "",
            parentId = it?.parentId ?: "",
            version = it?.integrationVersion ?: -1,
            slot = it?.slot ?: "",
            keyType = it?.keyType ?: "",
            key = it?.key ?: "",
            visibility = it?.visibilityKey ?: "",
            position = it?.position ?: 0,
            data = it?.data.orEmpty().associate { data ->
                (data?.key ?: "") to NativeBlockDataModel(
                    data?.key ?: "",
                    data?.value ?: "",
                    data?.type ?: ""
                )
            },
            properties = it?.properties.orEmpty().associate { property ->
                (property?.key ?: "") to NativeBlockPropertyModel(
                    property?.key ?: "",
                    property?.valueMobile ?: "",
                    property?.valueTablet ?: "",
                    property?.valueDesktop ?: "",
                    property?.type ?: ""
                )
            },
            slots = it?.slots.orEmpty().associate { slot ->
                (slot?.slot ?: "") to NativeBlockSlotModel(
                    slot?.slot ?: "",
                )
            }
        )
    }
    // Every action is collected, and each key maps to all actions sharing that key.
    val actionList = response?.actions.orEmpty().associate { action ->
        val actionModel = NativeActionModel(
            id = action?.id ?: "",
            key = action?.key ?: "",
            event = action?.event ?: "",
            triggers = action?.triggers.orEmpty().map { trigger ->
                NativeActionTriggerModel(
                    id = trigger?.id ?: "",
                    parentId = trigger?.parentId ?: "",
                    version = trigger?.integrationVersion ?: -1,
                    name = trigger?.name ?: "",
                    keyType = trigger?.keyType ?: "",
                    then = NativeActionTriggerThen.fromThen(trigger?.then ?: ""),
                    properties = trigger?.properties.orEmpty().associate { property ->
                        (property?.key ?: "") to NativeActionTriggerPropertyModel(
                            property?.key ?: "",
                            property?.value ?: "",
                            property?.type ?: ""
                        )
                    },
                    data = trigger?.data.orEmpty().associate { data ->
                        (data?.key ?: "") to NativeActionTriggerDataModel(
                            data?.key ?: "",
                            data?.value ?: "",
                            data?.type ?: ""
                        )
                    }
                )
            }
        )
        // The action is added before filtering, so the group for its key includes it.
        actions.add(actionModel)
        val actionKey = action?.key ?: ""
        // For repeated keys, the last pair wins. That pair holds every action with this key, in
        // input order.
        actionKey to actions.filter { it.key == actionKey }
    }

    // Other than the checksum, the result matches what the FrameQuery builder would give for the
    // same data.
    return NativeFrameModel(
        checksum = checksum,
        variables = variables,
        actions = actionList,
        blocks = blocks
    )
}

/**
 * Maps the scaffold query's frame routes in input order, without deduplicating them. A null
 * receiver, scaffold or frames list gives an empty list. Id, name, route and platform stay
 * nullable. A missing type is passed to fromString as "". A null routeArguments list becomes an
 * empty list, and a null argument name becomes "".
 */
fun ScaffoldQuery.Data?.toModel(): NativeScaffoldModel {
    return NativeScaffoldModel(
        frames = this?.scaffold?.frames.orEmpty().map { frame ->
            NativeFrameRouteModel(
                id = frame?.id,
                name = frame?.name,
                type = FrameTypeModel.fromString(frame?.type ?: ""),
                route = frame?.route,
                platform = frame?.platform,
                routeArguments = frame?.routeArguments.orEmpty().map { routeArg ->
                    NativeRouteArgumentsModel(
                        name = routeArg?.name ?: "",
                    )
                }
            )
        }
    )
}

/**
 * Differs from the query version in null handling. Frame elements and argument names are read
 * without null checks, so the DTO types must declare them non-null. A null routeArguments stays
 * null instead of becoming an empty list, because the code uses ?.map without orEmpty.
 */
fun NativeScaffoldDataDto?.toModel(): NativeScaffoldModel {
    return NativeScaffoldModel(
        frames = this?.scaffold?.frames.orEmpty().map { frame ->
            NativeFrameRouteModel(
                id = frame.id,
                name = frame.name,
                type = FrameTypeModel.fromString(frame.type ?: ""),
                route = frame.route,
                platform = frame.platform,
                routeArguments = frame.routeArguments?.map { routeArg ->
                    NativeRouteArgumentsModel(
                        name = routeArg.name,
                    )
                }
            )
        }
    )
}

/**
 * This follows the FrameQuery mapping: actions are grouped by key the same way, and a null
 * receiver gives empty maps. The checksum is carried over, as the production response does.
 */
internal fun NativeFrameDto?.toModel(): NativeFrameModel {
    // This running list backs the key grouping built below.
    val actions = mutableListOf<NativeActionModel>()
    // Duplicate variable keys keep the last entry, and null keys are stored under "".
    val variables = this?.variables.orEmpty().associate {
        (it?.key ?: "") to NativeVariableModel(
            it?.key ?: "",
            it?.value ?: "",
            it?.type ?: ""
        )
    }
    // Keyed by block key with the same defaults as the query builders: -1 for version, 0 for
    // position and "" for strings.
    val blocks = this?.blocks.orEmpty().associate {
        (it?.key ?: "") to NativeBlockModel(
            id = it?.id ?: "",
            parentId = it?.parentId ?: "",
            version = it?.integrationVersion ?: -1,
            slot = it?.slot ?: "",
            keyType = it?.keyType ?: "",
            key = it?.key ?: "",
            visibility = it?.visibilityKey ?: "",
            position = it?.position ?: 0,
            data = it?.data.orEmpty().associate { data ->
                (data?.key ?: "") to NativeBlockDataModel(
                    data?.key ?: "",
                    data?.value ?: "",
                    data?.type ?: ""
                )
            },
            properties = it?.properties.orEmpty().associate { property ->
                (property?.key ?: "") to NativeBlockPropertyModel(
                    property?.key ?: "",
                    property?.valueMobile ?: "",
                    property?.valueTablet ?: "",
                    property?.valueDesktop ?: "",
                    property?.type ?: ""
                )
            },
            slots = it?.slots.orEmpty().associate { slot ->
                (slot?.slot ?: "") to NativeBlockSlotModel(
                    slot?.slot ?: "",
                )
            }
        )
    }
    // Every action is collected, and each key maps to all actions sharing that key.
    val actionList = this?.actions.orEmpty().associate { action ->
        val actionModel = NativeActionModel(
            id = action?.id ?: "",
            key = action?.key ?: "",
            event = action?.event ?: "",
            triggers = action?.triggers.orEmpty().map { trigger ->
                NativeActionTriggerModel(
                    id = trigger?.id ?: "",
                    parentId = trigger?.parentId ?: "",
                    version = trigger?.integrationVersion ?: -1,
                    name = trigger?.name ?: "",
                    keyType = trigger?.keyType ?: "",
                    then = NativeActionTriggerThen.fromThen(trigger?.then ?: ""),
                    properties = trigger?.properties.orEmpty().associate { property ->
                        (property?.key ?: "") to NativeActionTriggerPropertyModel(
                            property?.key ?: "",
                            property?.value ?: "",
                            property?.type ?: ""
                        )
                    },
                    data = trigger?.data.orEmpty().associate { data ->
                        (data?.key ?: "") to NativeActionTriggerDataModel(
                            data?.key ?: "",
                            data?.value ?: "",
                            data?.type ?: ""
                        )
                    }
                )
            }
        )
        // Added first so that the filter below counts the current action.
        actions.add(actionModel)
        val actionKey = action?.key ?: ""
        // The last pair for each key survives associate. It lists all actions with that key, in
        // the order they arrived.
        actionKey to actions.filter { it.key == actionKey }
    }

    // A null receiver gives a null checksum and empty variable, action and block maps.
    return NativeFrameModel(
        checksum = this?.checksum,
        variables = variables,
        actions = actionList,
        blocks = blocks
    )
}
