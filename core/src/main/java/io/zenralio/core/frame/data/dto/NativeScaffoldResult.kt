/*
 * Serializable wrapper that carries a list of frame route results as a single object.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeScaffoldResult(
    val frames: List<NativeFrameRouteResult>
)
