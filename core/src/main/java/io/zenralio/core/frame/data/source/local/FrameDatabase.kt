/*
 * Declares the Room database that stores frame and frame production entities and provides one DAO
 * for each.
 */
package io.zenralio.core.frame.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import io.zenralio.core.frame.data.entity.NativeFrameEntity
import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity

/**
 * Room checks this schema version against the one stored on the device, so any change to either
 * entity needs a version bump and a migration.
 */
@Database(entities = [NativeFrameEntity::class, NativeFrameProductionEntity::class], version = 1,)
internal abstract class FrameDatabase : RoomDatabase() {
    abstract fun frameDao(): FrameDao
    abstract fun frameProductionDao(): FrameProductionDao
}
