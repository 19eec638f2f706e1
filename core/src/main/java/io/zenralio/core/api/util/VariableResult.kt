package io.zenralio.core.api.util

/**
 * A class that represents the result of operation with dependencies.
 *
 * @property value The value or result of operation
 * @property dependencies The dependencies involved in the operation
 */
data class VariableResult(
    val value: String?,
    val dependencies: List<Any>
)
