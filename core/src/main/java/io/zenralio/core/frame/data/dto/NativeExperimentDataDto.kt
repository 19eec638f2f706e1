/*
 * Serializable wrapper holding one experiment entry, which may be null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeExperimentDataDto(
    val experimentValue: NativeExperimentDto?
)
