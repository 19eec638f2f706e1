/*
 * Room table "frame" row storing JSON text and a checksum, keyed by route.
 */
package io.zenralio.core.frame.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "frame")
data class NativeFrameEntity(
    @PrimaryKey
    val route: String,
    val checksum: String,
    val frameJson: String,
)
