/*
 * Defines the contract for watching a native frame by route as a stream of results, and for
 * syncing it on demand.
 */
package io.zenralio.core.frame.domain.repository

import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.network.ResultModel
import kotlinx.coroutines.flow.Flow

interface NativeFrameRepository {
    fun getFrame(route: String, developmentMode: Boolean): Flow<ResultModel<NativeFrameModel>>
    /**
     * Suspends until the sync ends and returns ResultModel<Unit>, so success carries no data of
     * its own.
     */
    suspend fun syncFrame(route: String, developmentMode: Boolean): ResultModel<Unit>
}
