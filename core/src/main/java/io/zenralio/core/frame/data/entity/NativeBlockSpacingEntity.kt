/*
 * Mutable padding for four sides, each an optional string defaulting to null.
 */
package io.zenralio.core.frame.data.entity

data class NativeBlockSpacingEntity(
    var start: String? = null,
    var top: String? = null,
    var end: String? = null,
    var bottom: String? = null
)
