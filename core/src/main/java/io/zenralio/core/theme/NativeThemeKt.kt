@file:JvmName("NativeThemeKt")

package io.zenralio.core.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun NativeTheme(
    content: @Composable () -> Unit
) {
    // No values are provided, so content composes with the enclosing locals unchanged.
    CompositionLocalProvider(
        content = content
    )
}
