/*
 * An immutable key, value and type string triple for one native block data entry.
 */
package io.zenralio.core.frame.domain.model

data class NativeBlockDataModel(
    val key: String,
    val value: String,
    val type: String,
)
