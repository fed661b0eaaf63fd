package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Which station reports of a train (trIdent) were confirmed.
 */
@Entity
data class StationAcData(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    val trIdent: String,
    val stationIdentification: String,
    val isArrived: Boolean,
    val isPassing: Boolean,
    val isDepart: Boolean
)
