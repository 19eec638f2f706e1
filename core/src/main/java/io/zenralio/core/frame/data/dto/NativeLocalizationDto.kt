/*
 * One localization entry; key and value each default to null when absent.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeLocalizationDto(
    val key: String? = null,
    val value: String? = null,
)
