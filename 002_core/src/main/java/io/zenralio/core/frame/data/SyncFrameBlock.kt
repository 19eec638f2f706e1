package io.zenralio.core.frame.data

import io.zenralio.core.frame.domain.model.NativeProjectConfigGatewayModel
import io.zenralio.core.network.ResultModel
import io.zenralio.core.network.map
import io.zenralio.core.network.mapAsync
import kotlinx.coroutines.CoroutineScope

internal class SyncFrameBlock(
    private val developmentMode: Boolean,
    private val repository: FrameRepositoryImpl,
    private val endpointFrame: NativeProjectConfigGatewayModel,
    private val route: String,
    private val installId: String,
    private val endpointFrameProduction: NativeProjectConfigGatewayModel,
    private val endpointFrameProductionChecksum: NativeProjectConfigGatewayModel
) {
    /**
     * Development mode always fetches from the remote endpoint. Production first checks whether a
     * frame for this route is already stored.
     */
    suspend operator fun CoroutineScope.invoke(): ResultModel<Unit> = if (developmentMode) {
        repository.syncFromRemote(
            endpointFrame,
            route,
            installId
        ).map {
            // Callers get only success or failure, not the frame itself.
            Unit
        }
    } else {
        val hasLocalData = repository.frameProductionDao.findByRouteOnce(route) != null

        if (hasLocalData) {
            // A stored frame is downloaded again only when validateChecksum yields false. When it
            // yields true, the stored frame is kept.
            repository.validateChecksum(
                endpointFrameProductionChecksum,
                installId,
                route
            ).mapAsync  {
                if (it.not()) {
                    repository.syncFromProductionRemote(
                        endpointFrameProduction,
                        route,
                        installId,
                    )
                }
            }
        } else {
            // Nothing is stored for this route, so the frame is fetched without a checksum check.
            repository.syncFromProductionRemote(
                endpointFrameProduction,
                route,
                installId,
            ).map {
                Unit
            }
        }
    }
}
