package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A crossing decision kept until the server has it.
 */
@Entity
data class NotificationResult(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    val driverIc: String,
    val device_sn: String,
    val fileName: String,
    val fileVersion: Long,
    val lng: Double,
    val lat: Double,
    val stationName: String,
    val timeStamp: Long,
    val decision: Boolean,
    val isFileEnriched: Boolean
)
