/*
 * Serializable single-field record; a missing name key decodes as null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeRouteArgumentsResult(
    val name: String? = null,
)
