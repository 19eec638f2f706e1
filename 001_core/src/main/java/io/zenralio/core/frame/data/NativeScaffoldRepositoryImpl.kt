/*
 * Implements NativeScaffoldRepository by delegating getScaffold directly to the remote scaffold
 * data source. The ResultModel comes back untouched, so the source and the callers handle success
 * and failure.
 */
package io.zenralio.core.frame.data

import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSource
import io.zenralio.core.frame.domain.model.NativeScaffoldModel
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository
import io.zenralio.core.network.ResultModel

class NativeScaffoldRepositoryImpl(
    private val nativeScaffoldRemoteDataSource: NativeScaffoldRemoteDataSource,
) : NativeScaffoldRepository {

    override suspend fun getScaffold(): ResultModel<NativeScaffoldModel> {
        return nativeScaffoldRemoteDataSource.getScaffold()
    }
}
