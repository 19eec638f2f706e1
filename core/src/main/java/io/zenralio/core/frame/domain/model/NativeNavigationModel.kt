/*
 * Pairs a nullable route with a required, non-null list of arguments.
 */
package io.zenralio.core.frame.domain.model

data class NativeNavigationModel(
    val route: String? = null,
    val arguments: List<NativeNavigationArgumentModel>
)
