/*
 * Serializable wrapper for a nullable project config; with no default value, kotlinx requires the
 * key to be present.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeProjectConfigDataDto(
    val projectConfig: NativeProjectConfigDto?
)
