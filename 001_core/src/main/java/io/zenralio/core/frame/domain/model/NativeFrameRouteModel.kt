/*
 * Holds one frame route; every property is nullable and defaults to null, so partial data still
 * constructs.
 */
package io.zenralio.core.frame.domain.model

data class NativeFrameRouteModel(
    val id: String? = null,
    val name: String? = null,
    val type: FrameTypeModel? = null,
    val route: String? = null,
    val isStarter: Boolean? = null,
    val routeArguments: List<NativeRouteArgumentsModel>? = null
)
