/*
 * Holds one keyed property with separate mobile, tablet and desktop string values plus a type.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeBlockPropertiesResult(
    val key: String,
    val valueMobile: String,
    val valueTablet: String,
    val valueDesktop: String,
    val type: String
)
