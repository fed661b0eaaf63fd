package cz.melterel.etd.model.network.response2

import app.model.rows.StationItem
import app.nightmode.ui.CurrentStationData

/**
 * Any time part equal to "00" is blanked, so a zero value displays as empty.
 */
fun getHeaderNextStationData(data: StationItem?): CurrentStationData {
    data?.let {
        return CurrentStationData(
            stationName = it.columns.columnName.nameText,
            arrivalTime = it.columns.columnArrival.arrivText,
            arrivalSecond = it.columns.columnArrival.secondText.let {
                 if (it == "00") "" else it
            },
            departureTime = it.columns.columnDeparture.departureText,
            departureSecond = it.columns.columnDeparture.secondText.let {
                 if (it == "00") "" else it
            },
            stayTime = it.columns.columnStayTime.stayTime,
            stayImage = it.columns.columnStayTime.img,
            stayTimeSec = it.columns.columnStayTime.stayTimeSec.let {
                 if (it == "00") "" else it
            },
            speed = it.columns.columnBrake.speedText
        )
    }
    // Without a station, the header shows "----" as the name and leaves every other field empty.
    return CurrentStationData("----", "", "", "", "", "", "" , "", null)
}
