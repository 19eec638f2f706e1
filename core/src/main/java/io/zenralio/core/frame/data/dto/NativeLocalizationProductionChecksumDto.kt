/*
 * Serializable record pairing an id and a checksum with a language code, where every field is
 * nullable.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeLocalizationProductionChecksumDto(
    val id: String?,
    val checksum: String?,
    val languageCode: String?,
)
