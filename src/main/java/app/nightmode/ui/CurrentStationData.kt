/*
 * Holds one station's name, arrival, departure, stay and speed texts, plus an optional stay
 * pictogram, as a track event.
 */
package app.nightmode.ui

import cz.melterel.etd.xmlttp.model.Pictogram

data class CurrentStationData(
    val stationName: String,
    val arrivalTime: String,
    val arrivalSecond: String,
    val departureTime: String,
    val departureSecond: String,
    val stayTime: String,
    val stayTimeSec: String,
    val speed: String,
    val stayImage: Pictogram?
) : TrackEvent()
