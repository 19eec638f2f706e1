package io.zenralio.core.api

import androidx.compose.ui.text.font.FontFamily

/**
 * Resources the app hands to the blocks: fonts by the name a frame's properties use.
 */
object ZenralioResourceManager {
    val fonts: MutableMap<String, FontFamily> = mutableMapOf()
}
