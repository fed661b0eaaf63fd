/*
 * Room entity for a track, with the same fields as the history entity but stored in its own table.
 */
package cz.melterel.etd.spo.model.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "spo_tracks_all")
data class SPOTrackEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val start: String,
    val end: String,
    val isFav: Boolean,
    val timestamp: Long = System.currentTimeMillis()
)
