/*
 * Holds one variable as a required key, value and type string, the same fields as a trigger
 * property.
 */
package io.zenralio.core.frame.data.entity

data class NativeVariableResult(
    val key: String,
    val value: String,
    val type: String,
)
