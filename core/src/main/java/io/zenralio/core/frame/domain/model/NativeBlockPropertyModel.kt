/*
 * Serializable keyed property holding separate mobile, tablet and desktop string values, plus a
 * type string.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeBlockPropertyModel(
    val key: String,
    val valueMobile: String,
    val valueTablet: String,
    val valueDesktop: String,
    val type: String
)
