/*
 * Declares a single parameterless composable function for implementers to provide.
 */
package io.zenralio.core.api.provider.action

import androidx.compose.runtime.Composable

interface INativeActionContractor {
    @Composable
    fun ActionContractor()
}
