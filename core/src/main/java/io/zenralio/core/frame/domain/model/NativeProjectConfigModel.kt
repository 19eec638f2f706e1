/*
 * Serializable settings with one gateway, one endpoint and further gateway entries.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeProjectConfigModel(
    val gateway: String,
    val endpoint: String,
    val endpoints: List<NativeProjectConfigGatewayModel>,
)
