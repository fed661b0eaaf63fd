package cz.melterel.etd.spo.model.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An SPO acknowledgement (record uuid in name, time of reading in timestamp) that could not be
 * sent yet; a name is queued once.
 */
@Entity(tableName = "spo_records_to_send", indices = [Index(value = ["name"], unique = true)])
data class SPORecordEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val timestamp: Long = System.currentTimeMillis()
)
