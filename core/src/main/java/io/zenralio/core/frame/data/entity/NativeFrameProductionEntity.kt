/*
 * Row of the separate frame_production table: one JSON frame and checksum per route.
 */
package io.zenralio.core.frame.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "frame_production")
data class NativeFrameProductionEntity(
    @PrimaryKey
    val route: String,
    val checksum: String,
    val frameJson: String,
)
