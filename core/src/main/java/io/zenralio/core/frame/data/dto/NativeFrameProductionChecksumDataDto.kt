/*
 * Serializable wrapper that holds one nullable frame production checksum record for
 * kotlinx.serialization encoding and decoding.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeFrameProductionChecksumDataDto(
  val frameProductionChecksum: NativeFrameProductionChecksumDto?
)
