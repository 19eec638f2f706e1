/*
 * Serializable project configuration pairing a gateway and endpoint with a list of per-operation
 * gateway entries.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeProjectConfigDto(
    val gateway: String,
    val endpoint: String,
    val endpoints: List<NativeProjectConfigGatewayDto>,
)
