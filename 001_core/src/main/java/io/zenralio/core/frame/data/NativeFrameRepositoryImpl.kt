/*
 * Implements NativeFrameRepository by forwarding each getFrame call, with the route unchanged, to
 * the remote data source. It returns that source's ResultModel as is, with no caching or mapping.
 */
package io.zenralio.core.frame.data

import io.zenralio.core.frame.data.source.remote.NativeFrameRemoteDataSource
import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.frame.domain.repository.NativeFrameRepository
import io.zenralio.core.network.ResultModel

class NativeFrameRepositoryImpl(
    private val nativeFrameRemoteDataSource: NativeFrameRemoteDataSource,
) : NativeFrameRepository {

    override suspend fun getFrame(frameRoute: String): ResultModel<NativeFrameModel> {
        return nativeFrameRemoteDataSource.getFrame(frameRoute)
    }
}
