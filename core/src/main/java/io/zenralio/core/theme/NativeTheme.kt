/*
 * Turns a color string plus a percentage opacity into a Compose Color, and wraps composable
 * content in a CompositionLocalProvider.
 */
package io.zenralio.core.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

object NativeTheme {
    internal fun toArgb(colorString: String?, opacity: String?): Color {
        if (colorString.isNullOrEmpty()) return Color.Unspecified

        return try {
            val opacityValue = opacity?.toIntOrNull()
            // Opacity is read as a percentage, so "50" gives alpha 0.5, while a null or
            // non-numeric opacity keeps full alpha.
            val alpha = opacityValue?.let { it / 100f } ?: 1f

            // A color string that fails to parse falls back to Color.Unspecified.
            val androidColor = Color(android.graphics.Color.parseColor(colorString))
            androidColor.copy(alpha = alpha)
        } catch (e: Exception) {
            Color.Unspecified
        }
    }
}

@Composable
fun NativeTheme(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        content = content
    )
}
