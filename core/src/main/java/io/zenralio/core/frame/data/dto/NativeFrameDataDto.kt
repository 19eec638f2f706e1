/*
 * Serializable pair of optional frames; any missing key decodes as null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeFrameDataDto(
    val frameProduction: NativeFrameDto? = null,
    val frame: NativeFrameDto? = null,
)
