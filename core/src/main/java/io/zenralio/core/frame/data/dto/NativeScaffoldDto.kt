/*
 * Serializable scaffold that holds a list of frame route DTOs under frames, a field with no
 * default value that cannot be null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeScaffoldDto(
    val frames: List<NativeFrameRouteDto>,
)
