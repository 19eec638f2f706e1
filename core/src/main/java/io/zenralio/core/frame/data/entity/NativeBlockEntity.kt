/*
 * Block record whose fields are all nullable and default to null; properties maps string keys to
 * dynamic property entries.
 */
package io.zenralio.core.frame.data.entity

data class NativeBlockEntity(
    var id: String? = null,
    var parentId: String? = null,
    var keyType: String? = null,
    var key: String? = null,
    var visibility: String? = null,
    var jsonPath: String? = null,
    var properties: Map<String, NativeBlockDynamicPropertiesEntity>? = null
)
