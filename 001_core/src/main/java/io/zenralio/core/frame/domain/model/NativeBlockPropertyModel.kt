/*
 * Keyed, typed property with separate required mobile, tablet and desktop values.
 */
package io.zenralio.core.frame.domain.model

data class NativeBlockPropertyModel(
    val key: String,
    val valueMobile: String,
    val valueTablet: String,
    val valueDesktop: String,
    val type: String
)
