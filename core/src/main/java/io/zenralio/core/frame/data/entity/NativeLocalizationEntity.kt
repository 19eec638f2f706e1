/*
 * Room row in table "localization" holding localization JSON and a checksum per language code.
 */
package io.zenralio.core.frame.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "localization")
data class NativeLocalizationEntity(
    @PrimaryKey
    val languageCode: String,
    val checksum: String,
    val localizationJson: String,
)
