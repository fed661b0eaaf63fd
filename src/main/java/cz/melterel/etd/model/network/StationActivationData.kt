/*
 * Holds a station's codes, name and optional arrival and departure times.
 */
package cz.melterel.etd.model.network

data class StationActivationData(
    val locationPrimaryCode: String,
    val countryCode: String,
    val locationName: String,
    val arriveTime: String?,
    val departureTime: String?,
)
