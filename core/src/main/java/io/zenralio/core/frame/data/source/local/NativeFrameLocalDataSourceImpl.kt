/*
 * Implements NativeFrameLocalDataSource with a no-argument constructor, so it holds no injected
 * state and can be created directly wherever the interface is needed.
 */
package io.zenralio.core.frame.data.source.local

import io.zenralio.core.frame.data.entity.NativeFrameResult
import io.zenralio.core.network.ResultModel

class NativeFrameLocalDataSourceImpl() : NativeFrameLocalDataSource {
    override suspend fun getFrame(name: String): ResultModel<NativeFrameResult> {
        TODO()
    }
}
