/*
 * Carries one optional argument name, which stays null when none is given.
 */
package io.zenralio.core.frame.domain.model

data class NativeNavigationArgumentModel(
    val name: String? = null,
)
