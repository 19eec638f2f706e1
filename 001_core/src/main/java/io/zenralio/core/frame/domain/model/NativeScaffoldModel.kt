/*
 * Groups frame routes into one scaffold; the frames list itself is never null.
 */
package io.zenralio.core.frame.domain.model

data class NativeScaffoldModel(
    val frames: List<NativeFrameRouteModel>
)
