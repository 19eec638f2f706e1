package io.zenralio.core.frame.data

import io.zenralio.core.frame.domain.model.NativeFrameModel

/**
 * Ignores the frame it receives; there is no side effect.
 */
internal object SyncFrameIgnoreFirst : (NativeFrameModel) -> Unit {

    override fun invoke(it: NativeFrameModel) {
    }
}
