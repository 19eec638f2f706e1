/*
 * Serializable entry giving an operation a type and a value, all plain strings.
 */
package io.zenralio.core.frame.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NativeProjectConfigGatewayDto(
    val operation: String,
    val type: String,
    val value: String,
)
