/*
 * Describes a frame route by id, name, type, route string, platform and route arguments; every
 * field is optional and defaults to null.
 */
package io.zenralio.core.frame.domain.model

data class NativeFrameRouteModel(
    val id: String? = null,
    val name: String? = null,
    val type: FrameTypeModel? = null,
    val route: String? = null,
    val platform: String? = null,
    val routeArguments: List<NativeRouteArgumentsModel>? = null
)
