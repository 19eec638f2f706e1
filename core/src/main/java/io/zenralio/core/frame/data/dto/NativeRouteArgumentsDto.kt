/*
 * Serializable holder for an optional route name, which decodes as null when the key is absent.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeRouteArgumentsDto(
    val name: String? = null
)
