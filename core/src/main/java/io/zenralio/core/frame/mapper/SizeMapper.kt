/*
 * Turns block size and spacing models into Compose layout values: sizeMapper chains a height rule
 * and then a width rule onto a Modifier, and spacingMapper builds PaddingValues from four edge
 * values.
 */
package io.zenralio.core.frame.mapper

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zenralio.core.frame.domain.model.NativeBlockSizeModel
import io.zenralio.core.frame.domain.model.NativeBlockSpacingModel

@Composable
fun sizeMapper(size: NativeBlockSizeModel?): Modifier {
    var resultModifier: Modifier = Modifier
        .padding(0.dp)

    // Exactly "100%" fills the height, and null or empty wraps the content; any other string is
    // parsed as whole dp, so "48" gives 48.dp, while "50%" makes toInt throw.
    resultModifier = when {
        size?.height == "100%" -> resultModifier.then(Modifier.fillMaxHeight())
        size?.height.isNullOrEmpty() -> resultModifier.then(Modifier.wrapContentHeight())
        else -> resultModifier.then(Modifier.height(size?.height?.toInt()?.dp ?: 0.dp))
    }

    // Width uses the same three cases as height and is added after it in the chain.
    resultModifier = when {
        size?.width == "100%" -> resultModifier.then(Modifier.fillMaxWidth())
        size?.width.isNullOrEmpty() -> resultModifier.then(Modifier.wrapContentWidth())
        else -> resultModifier.then(Modifier.width(size?.width?.toInt()?.dp ?: 0.dp))
    }

    return resultModifier
}

@Composable
fun spacingMapper(padding: NativeBlockSpacingModel?): PaddingValues {
    // A null model or null edge gives 0.dp; any other value is converted with toInt to whole dp.
    val start = padding?.start?.toInt()?.dp ?: 0.dp
    val top = padding?.top?.toInt()?.dp ?: 0.dp
    val end = padding?.end?.toInt()?.dp ?: 0.dp
    val bottom = padding?.bottom?.toInt()?.dp ?: 0.dp

    return PaddingValues(
        start = start,
        end = end,
        bottom = bottom,
        top = top
    )
}
