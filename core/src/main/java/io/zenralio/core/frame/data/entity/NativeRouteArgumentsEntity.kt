/*
 * Carries route arguments as a single optional name that defaults to null.
 */
package io.zenralio.core.frame.data.entity

data class NativeRouteArgumentsEntity(
    val name: String? = null
)
