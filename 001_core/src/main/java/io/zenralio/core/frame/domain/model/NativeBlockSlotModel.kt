/*
 * Wraps one required slot name, stored as values in a block's slots map.
 */
package io.zenralio.core.frame.domain.model

data class NativeBlockSlotModel(
    val slot: String
)
