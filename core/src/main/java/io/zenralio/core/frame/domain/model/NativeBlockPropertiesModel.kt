/*
 * Keyed block property with separate mobile, tablet and desktop values and a type.
 */
package io.zenralio.core.frame.domain.model

data class NativeBlockPropertiesModel(
    val key: String,
    val valueMobile: String,
    val valueTablet: String,
    val valueDesktop: String,
    val type: String
)
