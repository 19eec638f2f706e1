package io.zenralio.core.frame.data

import io.zenralio.core.frame.domain.model.NativeFrameModel

/**
 * Ignores the frame it receives; nothing is stored or emitted.
 */
internal object SyncFrameIgnoreSecond : (NativeFrameModel) -> Unit {

    override fun invoke(it: NativeFrameModel) {
    }
}
