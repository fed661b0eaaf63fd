/*
 * Room entity for a saved favorite that holds a name plus start and end strings.
 */
package cz.melterel.etd.spo.model.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The timestamp defaults to the creation time in epoch milliseconds.
 */
@Entity(tableName = "spo_favorites")
data class SPOFavoriteEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val start: String,
    val end: String,
    val timestamp: Long = System.currentTimeMillis()
)
