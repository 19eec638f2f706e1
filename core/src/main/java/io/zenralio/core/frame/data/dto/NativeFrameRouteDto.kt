/*
 * Holds one native frame route as kotlinx-serializable data; every field is nullable and defaults
 * to null, so absent keys decode as null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeFrameRouteDto(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val route: String? = null,
    val platform: String? = null,
    val routeArguments: List<NativeRouteArgumentsDto>? = null
)
