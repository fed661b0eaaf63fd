/*
 * A Room entity mapping a caller-given id to qualifier strings, whose list needs a List<String>
 * converter.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "qualifiers_table")
data class QualifiersEntity(
    @PrimaryKey
    val id: Int,
    val qualifiers: List<String>
)
