/*
 * Room access to the localization table: a replacing insert and a synchronous lookup of one row by
 * language code, which returns null when none is stored.
 */
package io.zenralio.core.frame.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.zenralio.core.frame.data.entity.NativeLocalizationEntity

@Dao
interface LocalizationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(nativeLocalizationEntity: NativeLocalizationEntity)

    @Query("SELECT * FROM localization WHERE languageCode = :languageCode LIMIT 1")
    fun findByLanguageCode(languageCode: String): NativeLocalizationEntity?
}
