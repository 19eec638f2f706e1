/*
 * Room access to the localization_production table: a replacing insert, a lookup by language code,
 * and a lookup that also requires a matching checksum.
 */
package io.zenralio.core.frame.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.zenralio.core.frame.data.entity.NativeLocalizationProductionEntity

@Dao
interface LocalizationProductionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(nativeLocalizationProductionEntity: NativeLocalizationProductionEntity)

    @Query("SELECT * FROM localization_production WHERE languageCode = :languageCode LIMIT 1")
    fun findByLanguageCode(languageCode: String): NativeLocalizationProductionEntity?

    @Query(
        "SELECT * FROM localization_production " +
                "WHERE languageCode = :languageCode AND checksum = :checksum LIMIT 1"
    )
    /**
     * Returns null both when no row exists for the language and when its checksum differs, so the
     * result alone doesn't tell these cases apart.
     */
    fun findByLanguageCodeAndChecksum(
        languageCode: String,
        checksum: String
    ): NativeLocalizationProductionEntity?
}
