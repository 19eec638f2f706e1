/*
 * Navigation target with an optional route and a required argument list whose items may be null.
 */
package io.zenralio.core.frame.data.entity

data class NativeNavigationEntity(val route: String? = null, val arguments: List<NativeNavigationArgumentEntity?>)
