/*
 * Describes one block with an optional parentId link and a string-keyed map of its properties.
 * Every field defaults to null.
 */
package io.zenralio.core.frame.data.entity

data class NativeBlockResult(
    val id: String? = null,
    val parentId: String? = null,
    val keyType: String? = null,
    val key: String? = null,
    val visibility: String? = null,
    val jsonPath: String? = null,
    val properties: Map<String, NativeBlockPropertiesResult>? = null
)
