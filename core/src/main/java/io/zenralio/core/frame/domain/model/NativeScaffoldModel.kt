/*
 * Scaffold model holding an ordered list of frame route models.
 */
package io.zenralio.core.frame.domain.model

data class NativeScaffoldModel(
    val frames: List<NativeFrameRouteModel>
)
