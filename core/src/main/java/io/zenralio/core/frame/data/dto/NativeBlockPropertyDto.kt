/*
 * Serializable property holding separate mobile, tablet and desktop values plus a type.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts absent keys.
 */
@Serializable
internal data class NativeBlockPropertyDto(
    val key: String? = null,
    val valueMobile: String? = null,
    val valueTablet: String? = null,
    val valueDesktop: String? = null,
    val type: String? = null,
)
