package io.zenralio.core.frame.presenter

import androidx.compose.runtime.Immutable
import io.zenralio.core.frame.domain.model.NativeFrameModel

@Immutable
data class NativeFrameState(
    val isLoading: Boolean,
    val frame: NativeFrameModel?,
    val error: String,
) {
    /**
     * Each factory sets all three fields together, so loading, frame and error stay consistent. An
     * empty error string means no error.
     */
    companion object {
        fun initial(): NativeFrameState {
            return NativeFrameState(
                isLoading = true,
                frame = null,
                error = ""
            )
        }

        /**
         * A null frame gives a state that is not loading and has neither a frame nor an error.
         */
        fun frame(
            frame: NativeFrameModel?
        ): NativeFrameState {
            return NativeFrameState(
                isLoading = false,
                frame = frame,
                error = ""
            )
        }

        fun error(
            error: String
        ): NativeFrameState {
            return NativeFrameState(
                isLoading = false,
                frame = null,
                error = error
            )
        }
    }
}
