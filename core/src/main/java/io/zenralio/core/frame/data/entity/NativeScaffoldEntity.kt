/*
 * Wraps a required, non-null list of frame route entities.
 */
package io.zenralio.core.frame.data.entity

data class NativeScaffoldEntity(
    val frames: List<NativeFrameRouteEntity>
)
