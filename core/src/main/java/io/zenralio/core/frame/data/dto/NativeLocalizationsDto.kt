/*
 * Serializable pairing of a checksum with a localization list; both fields and every entry may be
 * null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeLocalizationsDto(
    val checksum: String? = null,
    val localizations: List<NativeLocalizationDto?>? = null
)
