/*
 * Contract for a Compose block that draws itself from BlockProps.
 */
package io.zenralio.core.api.provider.block

import androidx.compose.runtime.Composable

const val NONE_INDEX = -1

interface INativeBlock {

    @Composable
    fun BlockView(
        props: BlockProps,
    )
}
