/*
 * Room database over four tables, holding frame and localization data each in a plain and a
 * production variant, with one abstract DAO accessor per table that Room implements.
 */
package io.zenralio.core.frame.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

import io.zenralio.core.frame.data.entity.NativeFrameEntity
import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity
import io.zenralio.core.frame.data.entity.NativeLocalizationEntity
import io.zenralio.core.frame.data.entity.NativeLocalizationProductionEntity

/**
 * Schema version 1. Changing any listed entity needs a version bump and a migration, or Room
 * rejects an existing database unless destructive fallback is configured.
 */
@Database(
    entities = [NativeFrameEntity::class, NativeFrameProductionEntity::class, NativeLocalizationEntity::class, NativeLocalizationProductionEntity::class],
    version = 1,
)
abstract class ZenralioDatabase : RoomDatabase() {
    abstract fun frameDao(): FrameDao

    abstract fun frameProductionDao(): FrameProductionDao

    abstract fun localizationDao(): LocalizationDao

    abstract fun localizationProductionDao(): LocalizationProductionDao
}
