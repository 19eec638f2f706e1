/*
 * Contract for a suspending fetch of one frame model by route, wrapped in a result.
 */
package io.zenralio.core.frame.data.source.remote

import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.network.ResultModel

interface NativeFrameRemoteDataSource {
    suspend fun getFrame(route: String): ResultModel<NativeFrameModel>
}
