/*
 * Declares a suspending lookup that returns the NativeFrameResult for a given name, wrapped in a
 * ResultModel.
 */
package io.zenralio.core.frame.data.source.local

import io.zenralio.core.frame.data.entity.NativeFrameResult
import io.zenralio.core.network.ResultModel

interface NativeFrameLocalDataSource {
    suspend fun getFrame(name: String): ResultModel<NativeFrameResult>
}
