/*
 * Implements NativeScaffoldLocalDataSource with a no-argument constructor, so it holds no injected
 * state and can be created directly wherever the interface is needed.
 */
package io.zenralio.core.frame.data.source.local

import io.zenralio.core.frame.data.entity.NativeScaffoldEntity
import io.zenralio.core.network.ResultModel

class NativeScaffoldLocalDataSourceImpl() : NativeScaffoldLocalDataSource {
    override suspend fun getFrameList(): ResultModel<NativeScaffoldEntity> {
        TODO("Not yet implemented")
    }
}
