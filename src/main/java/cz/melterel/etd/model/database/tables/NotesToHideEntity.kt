/*
 * A Room entity mapping a caller-given id to note strings, whose list needs a List<String>
 * converter.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notes_to_hide_table")
data class NotesToHideEntity(
    @PrimaryKey
    val id: Int,
    val notes: List<String>
)
