package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys absent from the serialized input decode as null instead
 * of failing.
 */
@Serializable
data class NativeFrameRouteResult(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val route: String? = null,
    val isStarter: Boolean? = null,
    val routeArguments: List<NativeRouteArgumentsResult>? = null
)
