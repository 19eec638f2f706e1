/*
 * Contract for a suspending fetch of the scaffold model, wrapped in a result.
 */
package io.zenralio.core.frame.data.source.remote

import io.zenralio.core.frame.domain.model.NativeScaffoldModel
import io.zenralio.core.network.ResultModel

interface NativeScaffoldRemoteDataSource {
    suspend fun getScaffold(): ResultModel<NativeScaffoldModel>
}
