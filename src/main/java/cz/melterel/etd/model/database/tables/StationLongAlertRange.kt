/*
 * Room entity for the station_long_alert_range table, keyed by stationName, so it holds one row
 * per station name.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "station_long_alert_range")
data class StationLongAlertRange(

    @PrimaryKey
    var stationName: String,
    val stationNumber: String,
    val distance: Int,

    val idException: Int

)
