/*
 * Turns three nullable localization payloads (two query results and a DTO) into a
 * NativeLocalizationModel, using the same steps for each. A null receiver gives a null checksum
 * and an empty map. Null entries, keys or values become empty strings. Because toMap keeps the
 * last pair for a repeated key, duplicates resolve to the last occurrence.
 */
package io.zenralio.core.frame.data.mapper

import io.zenralio.core.LocalizationsProductionQuery
import io.zenralio.core.LocalizationsQuery
import io.zenralio.core.frame.data.dto.NativeLocalizationDto
import io.zenralio.core.frame.data.dto.NativeLocalizationsDto
import io.zenralio.core.frame.domain.model.NativeLocalizationModel

/**
 * Example: entries (a,1), null, (a,2) give {a=2, ""=""}, because the null entry becomes "" to ""
 * and the second "a" overwrites the first.
 */
fun LocalizationsProductionQuery.LocalizationsProduction?.toModel(): NativeLocalizationModel {
    return NativeLocalizationModel(
        checksum = this?.checksum,
        localizations = this?.localizations?.map { variable ->
            variable?.key.orEmpty() to variable?.value.orEmpty()
        }.orEmpty().toMap()
    )
}

fun LocalizationsQuery.Localizations?.toModel(): NativeLocalizationModel {
    return NativeLocalizationModel(
        checksum = this?.checksum,
        localizations = this?.localizations?.map { variable ->
            variable?.key.orEmpty() to variable?.value.orEmpty()
        }.orEmpty().toMap()
    )
}

fun NativeLocalizationsDto?.toModel(): NativeLocalizationModel {
    return NativeLocalizationModel(
        checksum = this?.checksum,
        localizations = this?.localizations?.map { variable ->
            variable?.key.orEmpty() to variable?.value.orEmpty()
        }.orEmpty().toMap()
    )
}
