/*
 * Room entity for a history item holding a name, start, end, a favorite flag and a creation
 * timestamp.
 */
package cz.melterel.etd.spo.model.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "spo_items_history")
data class SPOHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val start: String,
    val end: String,
    val isFav: Boolean,
    val timestamp: Long = System.currentTimeMillis()
)
