/*
 * Declares how frames are synced and read back by route, plus the instance's global parameters.
 */
package io.zenralio.core.frame.domain.repository

import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.frame.domain.model.NativeProjectConfigGatewayModel
import io.zenralio.core.network.ResultModel
import kotlinx.coroutines.flow.Flow

interface FrameRepository {
    /**
     * Cloud sync takes the frame, production and production-checksum gateways from the project
     * config, plus the install id.
     */
    suspend fun syncFrame(
        endpointFrame: NativeProjectConfigGatewayModel,
        endpointFrameProduction: NativeProjectConfigGatewayModel,
        endpointFrameProductionChecksum: NativeProjectConfigGatewayModel,
        developmentMode: Boolean,
        installId: String,
        route: String
    ): ResultModel<Unit>

    /**
     * Community sync: endpointFrame is a plain address, such as the one framesData maps to this
     * route.
     */
    suspend fun syncCommunityFrame(endpointFrame: String, route: String): ResultModel<Unit>

    fun getFrame(route: String, developmentMode: Boolean): Flow<ResultModel<NativeFrameModel>>

    suspend fun clearAllFrames(): ResultModel<Unit>

    suspend fun clearFrame(route: String): ResultModel<Unit>

    fun setGlobalParameters(vararg parameters: Pair<String, String>)

    fun getGlobalParameters(): Map<String, String>
}
