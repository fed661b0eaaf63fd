/*
 * A Room entity for one note text, keyed by an id the caller supplies.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NoteEntity(
    @PrimaryKey
    val id: Long,
    val note: String
)
