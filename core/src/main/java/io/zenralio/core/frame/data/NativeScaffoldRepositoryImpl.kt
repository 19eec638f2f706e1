/*
 * Serves scaffold data to domain code by handing each request to the remote data source it is
 * given at construction.
 */
package io.zenralio.core.frame.data

import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSource
import io.zenralio.core.frame.domain.model.NativeScaffoldModel
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository
import io.zenralio.core.network.ResultModel

internal class NativeScaffoldRepositoryImpl(
    private val nativeScaffoldRemoteDataSource: NativeScaffoldRemoteDataSource
) : NativeScaffoldRepository {
    /**
     * Returns the remote result as it is, with no caching or mapping.
     */
    override suspend fun getScaffold(): ResultModel<NativeScaffoldModel> {
        // No try/catch here, so any exception thrown by the data source reaches the caller.
        return nativeScaffoldRemoteDataSource.getScaffold()
    }
}
