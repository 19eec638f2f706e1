/*
 * Route arguments with an optional name that defaults to null.
 */
package io.zenralio.core.frame.domain.model

data class NativeRouteArgumentsModel(
    val name: String? = null,
)
