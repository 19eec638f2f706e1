/*
 * Maps a NativeScaffoldResult to a NativeScaffoldModel, turning each frame into a
 * NativeFrameRouteModel in the same order; a missing type or argument name becomes an empty string
 * and a missing argument list becomes an empty list.
 */
package io.zenralio.core.frame.data.mapper

import io.zenralio.core.frame.data.dto.NativeScaffoldResult
import io.zenralio.core.frame.domain.model.FrameTypeModel
import io.zenralio.core.frame.domain.model.NativeFrameRouteModel
import io.zenralio.core.frame.domain.model.NativeRouteArgumentsModel
import io.zenralio.core.frame.domain.model.NativeScaffoldModel

class NativeScaffoldMapper {

    /**
     * An empty frames list gives a scaffold with no routes, and nothing here rejects a frame.
     */
    fun toModel(result: NativeScaffoldResult): NativeScaffoldModel {
        return NativeScaffoldModel(
            frames = result.frames.map { frame ->
                NativeFrameRouteModel(
                    name = frame.name,
                    type = FrameTypeModel.fromString(frame.type ?: ""),
                    route = frame.route,
                    routeArguments = frame.routeArguments?.map { argument ->
                        NativeRouteArgumentsModel(
                            argument.name ?: ""
                        )
                    } ?: emptyList()
                )
            }
        )
    }
}
