package io.zenralio.core.frame.domain.model

/**
 * One enclosing list item of a block: the list block's key and the item's position in it.
 */
data class NativeBlockHierarchyModel(
    val key: String?,
    val position: Int?,
)
