/*
 * Serializable pair of a nullable checksum and an optional string-to-string localizations map,
 * null when omitted.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeLocalizationModel(
    val checksum: String?,
    val localizations: Map<String, String>? = null,
)
