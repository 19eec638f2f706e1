/*
 * Mutable, all-nullable size data: string width and height, float weight, and spacing padding.
 */
package io.zenralio.core.frame.data.entity

data class NativeBlockSizeEntity(
    var width: String? = null,
    var height: String? = null,
    var weight: Float? = null,
    var padding: NativeBlockSpacingEntity? = null
)
