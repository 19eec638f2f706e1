/*
 * Contract for a block that draws itself as a parameterless Compose composable.
 */
package io.zenralio.core.api.provider.magic

import androidx.compose.runtime.Composable

interface INativeMagicContractorBlock {
    @Composable
    fun MagicContractorBlock()
}
