/*
 * Declares a suspending call that takes no arguments and returns a single NativeScaffoldEntity,
 * wrapped in a ResultModel, for the frame list.
 */
package io.zenralio.core.frame.data.source.local

import io.zenralio.core.frame.data.entity.NativeScaffoldEntity
import io.zenralio.core.network.ResultModel

interface NativeScaffoldLocalDataSource {
    suspend fun getFrameList(): ResultModel<NativeScaffoldEntity>
}
