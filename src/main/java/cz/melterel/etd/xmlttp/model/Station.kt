/*
 * Holds a timetable station's values as nullable strings, plus notes and trains, and decides from
 * a rendered StationItem row whether a station with a forbidden qualifier still appears.
 */
package cz.melterel.etd.xmlttp.model

import app.model.rows.StationItem

class Station {
    var name: String? = null
    var stationId: String? = null
    var typePass: String? = null
    var arrival: String? = null
    var track: String? = null
    var departure: String? = null
    var timeTravel: String? = null
    var brakePercentsId: String? = null
    var SR70: String? = null
    var timeStay: String? = null
    var qualifier: String? = null
    var symbolNotes: SymbolNotes? = null
    var trains: Trains? = null

    fun isAllowedToDisplay(forbiddenQualifiers: List<String>, station: StationItem): Boolean {
        // A null or unlisted qualifier is shown at once; the row's columns matter only for
        // forbidden qualifiers.
        if (qualifier !in forbiddenQualifiers) {
            return true
        }

        val isArrival = station.columns.columnArrival.arrivText.isNotEmpty()
        // A stay counts when its text is present or an image is set.
        val isStayTime = station.columns.columnStayTime.let { it.stayTime.isNotEmpty() || it.img != null }

        // if brake, show
        val hasBrake = station.columns.columnBrake.showBrake

        // if iod, show
        val hasIod = station.columns.columnTrainNumber.trainNumberText.isNotEmpty()

        // without departure, always show
        val hasDeparture = station.columns.columnDeparture.departureText.isNotEmpty()

        // Example: forbidden qualifier, departure text present, and no arrival, stay, brake or
        // train number gives false; any one of those, or no departure, gives true.
        return !hasDeparture || isArrival || isStayTime || hasBrake || hasIod
    }

    override fun toString(): String =
        "Station(name=$name, stationId=$stationId, typePass=$typePass, arrival=$arrival, trackList=$track, " +
                "departure=$departure, timeTravel=$timeTravel, brakePercentsId=$brakePercentsId, SR70=$SR70, " +
                "symbolNotes=$symbolNotes, trains=$trains)"
}
