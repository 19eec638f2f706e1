/*
 * Immutable UI state for the scaffold screen, built through three factories: loading with nothing
 * yet, a loaded scaffold, or an error message with no scaffold.
 */
package io.zenralio.core.frame.presenter

import androidx.compose.runtime.Immutable

import io.zenralio.core.frame.domain.model.NativeScaffoldModel

@Immutable
data class NativeScaffoldState(
    val isLoading: Boolean,
    val nativeScaffold: NativeScaffoldModel?,
    val error: String,
) {
    companion object {
        /**
         * Starting state: loading is true, with no scaffold and an empty error.
         */
        fun initial() = NativeScaffoldState(
            isLoading = true,
            nativeScaffold = null,
            error = ""
        )

        fun scaffold(scaffold: NativeScaffoldModel) = NativeScaffoldState(
            isLoading = false,
            nativeScaffold = scaffold,
            error = ""
        )

        /**
         * Clears the scaffold, so this factory never yields both a model and a message.
         */
        fun error(error: String) = NativeScaffoldState(
            isLoading = false,
            nativeScaffold = null,
            error = error
        )
    }
}
