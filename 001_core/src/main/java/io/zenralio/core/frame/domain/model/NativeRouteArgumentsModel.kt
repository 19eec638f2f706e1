/*
 * Names one route argument; the name is nullable and defaults to null.
 */
package io.zenralio.core.frame.domain.model

data class NativeRouteArgumentsModel(
    val name: String? = null
)
