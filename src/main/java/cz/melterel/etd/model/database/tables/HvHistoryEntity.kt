/*
 * Room row recording one searched number and its search time, with id assigned on insert.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hvdata_history")
data class HvHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,

    val number: String,

    val searchTime: Long
)
