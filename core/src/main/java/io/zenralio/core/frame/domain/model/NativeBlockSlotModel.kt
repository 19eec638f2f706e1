/*
 * Serializable wrapper holding a single slot string.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeBlockSlotModel(
    val slot: String
)
