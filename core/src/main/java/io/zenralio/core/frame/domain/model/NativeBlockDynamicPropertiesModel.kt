/*
 * Carries a key, a value and a type as plain strings; as a data class, two instances are equal
 * only when all three match.
 */
package io.zenralio.core.frame.domain.model

data class NativeBlockDynamicPropertiesModel(
    val key: String,
    val value: String,
    val type: String
)
