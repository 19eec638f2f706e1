package io.zenralio.core.api.provider.block.defaults

import androidx.compose.runtime.Composable

/**
 * Stands in for a block type the app does not provide when it set no fallbackBlock: it draws
 * nothing, and the frame logs FALLBACK_BLOCK for it.
 */
@Composable
fun InternalFallbackBlock(keyType: String) {
}
