/*
 * Serializable record of three required, non-null strings: operation, type and value.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeProjectConfigGatewayModel(
    val operation: String,
    val type: String,
    val value: String,
)
