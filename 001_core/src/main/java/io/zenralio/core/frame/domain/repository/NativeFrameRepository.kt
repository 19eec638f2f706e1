/*
 * Declares a suspending call that looks up one frame by its route string, returned wrapped in
 * ResultModel.
 */
package io.zenralio.core.frame.domain.repository

import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.network.ResultModel

interface NativeFrameRepository {
    suspend fun getFrame(frameRoute: String): ResultModel<NativeFrameModel>
}
