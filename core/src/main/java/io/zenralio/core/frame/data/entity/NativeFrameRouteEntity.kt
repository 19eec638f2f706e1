/*
 * Describes one frame route, with a nullable isStarter flag and a list of route arguments. Every
 * field defaults to null.
 */
package io.zenralio.core.frame.data.entity

data class NativeFrameRouteEntity(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val route: String? = null,
    val isStarter: Boolean? = null,
    val routeArguments: List<NativeRouteArgumentsEntity>? = null
)
