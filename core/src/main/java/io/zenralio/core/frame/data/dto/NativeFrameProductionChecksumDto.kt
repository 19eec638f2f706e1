/*
 * Serializable record pairing a checksum string with a route string, where either value may be
 * null.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeFrameProductionChecksumDto(
  val checksum: String?,
  val route: String?
)
