package io.zenralio.core.frame.presenter

import androidx.compose.runtime.Immutable

@Immutable
data class NativeFrameState(
    val isDevMode: Boolean,
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val error: String,
) {
    /**
     * Each factory sets every field together, so loading, success and error stay consistent. An
     * empty error string means no error.
     */
    companion object {
        fun initial(isDevMode: Boolean): NativeFrameState {
            return NativeFrameState(
                isDevMode = isDevMode,
                isLoading = true,
                isSuccess = false,
                error = ""
            )
        }

        fun success(isDevMode: Boolean): NativeFrameState {
            return NativeFrameState(
                isDevMode = isDevMode,
                isLoading = false,
                isSuccess = true,
                error = ""
            )
        }

        /**
         * A null message gives a state that is neither loading nor successful and has no error
         * text, so nothing is drawn.
         */
        fun error(
            isDevMode: Boolean,
            error: String?
        ): NativeFrameState {
            return NativeFrameState(
                isDevMode = isDevMode,
                isLoading = false,
                isSuccess = false,
                error = error.orEmpty()
            )
        }
    }
}
