/*
 * Row of localization_production, separate from localization but with the same columns;
 * languageCode is the primary key.
 */
package io.zenralio.core.frame.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "localization_production")
data class NativeLocalizationProductionEntity(
    @PrimaryKey
    val languageCode: String,
    val checksum: String,
    val localizationJson: String,
)
