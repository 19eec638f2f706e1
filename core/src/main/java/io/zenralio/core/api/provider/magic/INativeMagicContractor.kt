package io.zenralio.core.api.provider.magic

import androidx.compose.runtime.Composable

/**
 * Each registered contractor's block is composed by ZenralioProvider, in registration order.
 */
interface INativeMagicContractor {

    @Composable
    fun MagicContractorBlock()
}
