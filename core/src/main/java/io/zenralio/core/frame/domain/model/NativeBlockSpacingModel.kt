/*
 * Holds four edge spacings as nullable strings, each defaulting to null.
 */
package io.zenralio.core.frame.domain.model

data class NativeBlockSpacingModel(
    var start: String? = null,
    var top: String? = null,
    var end: String? = null,
    var bottom: String? = null
)
