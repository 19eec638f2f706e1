/*
 * Immutable navigation argument holding only an optional name.
 */
package io.zenralio.core.frame.data.entity

data class NativeNavigationArgumentEntity(val name: String? = null)
