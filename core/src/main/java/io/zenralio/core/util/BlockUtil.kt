/*
 * Turns string-valued block properties into Compose layout and styling values, and resolves which
 * slot model a block should render. The Activity lookup feeds the window size calculation, which
 * picks a mobile, tablet or desktop property value. The two slot helpers work as a pair: the first
 * checks the sub-blocks for a slot name, and the second returns the slot model only when that
 * check passes.
 */
package io.zenralio.core.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import io.zenralio.core.api.ZenralioResourceManager
import io.zenralio.core.api.provider.block.BlockProps
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeBlockPropertyModel
import io.zenralio.core.frame.domain.model.NativeBlockSlotModel

/**
 * Follows the baseContext chain of ContextWrappers until an Activity appears; returns null once it
 * reaches a context that is not a wrapper.
 */
internal fun Context.findActivity(): Activity? {
    var currentContext: Context = this
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    return null
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun findWindowSizeClass(prop: NativeBlockPropertyModel?): String? {
    // Yields null when no Activity is found or prop is null; any width class other than the three
    // named ones falls back to the mobile value.
    return LocalContext.current.findActivity()?.let { activity ->
        val windowSize = calculateWindowSizeClass(activity)
        when (windowSize.widthSizeClass) {
            WindowWidthSizeClass.Compact -> prop?.valueMobile
            WindowWidthSizeClass.Medium -> prop?.valueTablet
            WindowWidthSizeClass.Expanded -> prop?.valueDesktop
            else -> prop?.valueMobile
        }
    }
}

internal fun findArrangementVertical(arrangement: String?): Arrangement.Vertical {
    // A numeric string wins, so "8" gives spacedBy(8.dp); otherwise the keyword is matched, and
    // null or unknown text gives Top.
    return arrangement?.toFloatOrNull()?.let { Arrangement.spacedBy(it.dp) } ?: when (arrangement) {
        "bottom" -> Arrangement.Bottom
        "center" -> Arrangement.Center
        "top" -> Arrangement.Top
        "spaceBetween" -> Arrangement.SpaceBetween
        "spaceAround" -> Arrangement.SpaceAround
        "spaceEvenly" -> Arrangement.SpaceEvenly
        else -> Arrangement.Top
    }
}

internal fun findAlignmentHorizontal(alignment: String?): Alignment.Horizontal {
    // Null or unrecognized alignment names fall back to Start.
    return when (alignment) {
        "start" -> Alignment.Start
        "centerHorizontally" -> Alignment.CenterHorizontally
        "end" -> Alignment.End
        else -> Alignment.Start
    }
}

internal fun fontFamilyMapper(textFontFamily: String?): FontFamily {
    // Looks up the font by name in the shared resource manager map; a missing or null name gives
    // the default family.
    return ZenralioResourceManager.fonts[textFontFamily] ?: FontFamily.Default
}

@Deprecated("Please use colorToInt()")
internal fun toArgb(colorString: String?, opacity: String?): Color {
    if (colorString.isNullOrEmpty()) {
        return Color.Unspecified
    }

    return try {
        // Opacity is a percentage, so "50" becomes alpha 0.5; a missing or non-numeric value means
        // fully opaque.
        val opacityValue = opacity?.toFloatOrNull()?.div(100) ?: 1.0f
        // parseColor throws on unrecognized color text, and the catch turns that into
        // Color.Unspecified.
        val argb = android.graphics.Color.parseColor(colorString)
        Color(argb).copy(alpha = opacityValue)
    } catch (e: Exception) {
        Color.Unspecified
    }
}

/**
 * Needs at least four entries in start, top, end, bottom order; a non-numeric entry becomes 0.dp.
 */
internal fun spacingMapper(paddings: List<String>): PaddingValues {
    return PaddingValues(
        start = paddings[0].toFloatOrNull()?.dp ?: 0.dp,
        top = paddings[1].toFloatOrNull()?.dp ?: 0.dp,
        end = paddings[2].toFloatOrNull()?.dp ?: 0.dp,
        bottom = paddings[3].toFloatOrNull()?.dp ?: 0.dp
    )
}

internal fun blockHasSlot(blocks: Map<String, NativeBlockModel>, slot: String): Boolean {
    // True when any sub-block's slot equals the given name.
    return blocks.entries.firstOrNull {
        it.value.slot == slot
    } != null
}

internal fun blockProvideSlot(
    blockProps: BlockProps,
    slots: Map<String, NativeBlockSlotModel>,
    slotType: String
): NativeBlockSlotModel? {
    // Null sub-blocks count as none, so the result is null.
    val blocks = blockProps.nativeBlock.subBlocks ?: emptyMap()
    return if (blockHasSlot(blocks, slotType)) {
        // Also null when the slots map has no entry for this type.
        slots[slotType]
    } else {
        null
    }
}
