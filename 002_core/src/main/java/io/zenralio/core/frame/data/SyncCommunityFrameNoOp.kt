package io.zenralio.core.frame.data

import io.zenralio.core.frame.domain.model.NativeFrameModel

/**
 * Accepts a frame and does nothing with it.
 */
internal object SyncCommunityFrameNoOp : (NativeFrameModel) -> Unit {

    override fun invoke(it: NativeFrameModel) {
    }
}
