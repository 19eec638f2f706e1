/*
 * Serializable wrapper whose single nullable property holds one localization checksum record, or
 * null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeLocalizationProductionChecksumDataDto(
    val localizationProductionChecksum: NativeLocalizationProductionChecksumDto?,
)
