/*
 * Station record of name, number, distance and exception id; only stationName can be reassigned.
 */
package cz.melterel.etd.model.database.tables

data class StationLongRange(

    var stationName: String,

    val stationNumber: String ,

    val distance: Int ,

    val idException: Int
)
