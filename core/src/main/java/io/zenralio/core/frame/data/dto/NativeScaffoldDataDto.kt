/*
 * Serializable wrapper that holds a single NativeScaffoldDto under the scaffold key; the value may
 * be null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeScaffoldDataDto(
    val scaffold: NativeScaffoldDto?,
)
