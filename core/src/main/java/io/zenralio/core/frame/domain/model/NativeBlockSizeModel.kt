/*
 * Holds a block's width and height as text, a nullable weight, and nested padding.
 */
package io.zenralio.core.frame.domain.model

data class NativeBlockSizeModel(
    var width: String? = null,
    var height: String? = null,
    var weight: Float? = null,
    var padding: NativeBlockSpacingModel? = null
)
