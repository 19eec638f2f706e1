package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

/**
 * The REST data of the localization operations; each answer fills the field of its own operation.
 */
@Serializable
internal data class NativeLocalizationDataDto(
    val localizations: NativeLocalizationsDto? = null,
    val localizationsProduction: NativeLocalizationsDto? = null,
)
