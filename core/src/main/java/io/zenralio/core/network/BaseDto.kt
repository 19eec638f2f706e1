package io.zenralio.core.network

import kotlinx.serialization.Serializable

/**
 * The envelope of every REST answer: its data holds the same root field a GraphQL answer would.
 */
@Serializable
data class BaseDto<T>(
    val data: T? = null,
)
