/*
 * Parcelable bundle of train and session parameters that can be passed between Android components.
 * It also derives two choices: the starting delay mode, from an integer setting and the activity
 * type, and the display mode, from the read-only and cinema flags.
 */
package cz.melterel.etd.xmlttp.model

import android.os.Parcelable
import android.util.Log
import app.map4.ActivityType
import app.stations.DelayMode
import spo.model.FilterType
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * Optional fields default to empty text, null, false or NONE, and validForDay defaults to the time
 * the object is built.
 */
@Parcelize
data class IntentXmlData(
    val trainNumber: Int,
    val paIdent: String,
    val isOffline: Boolean,
    val cinemaStatus: Boolean,
    val driverId: Int,
    val readOnly: Boolean,
    val isD3: Boolean,
    val fileName: String,
    val trainTranspordID: String,
    val sr70: String,
    val via: String? = "",
    val destination: String? = "",
    val isMidnight: Boolean = false,
    val busReplacements: ArrayList<String>? = null,
    val filterType: FilterType = FilterType.NONE,
    val validForDay : Long = System.currentTimeMillis(),
    val departureTime:Long,
) : Parcelable {

    fun getStartMode(manualest: Int, activityType: ActivityType): DelayMode {
        // 0 GPS, 1 MANUAL, 2 TIME ("Podle času"); any other value gives GPS.
        val mode = when (manualest) {
            0 -> DelayMode.GPS
            1 -> DelayMode.MANUAL
            2 -> DelayMode.TIME
            else -> DelayMode.GPS
        }

        // TIME falls back to GPS for D3 data and for integrated or side-panel activities, so
        // manualest 2 with isD3 true returns GPS.
        if (mode == DelayMode.TIME && isD3) return DelayMode.GPS
        if (mode == DelayMode.TIME && activityType == ActivityType.INTEGRATED) return DelayMode.GPS
        if (mode == DelayMode.TIME && activityType == ActivityType.SIDE_PANEL) return DelayMode.GPS

        return mode
    }

    /**
     * Read-only outranks cinema, so both flags true yield READ_ONLY, and each read logs the
     * result.
     */
    val xmlDisplayMode: XmlDisplayMode get() {
        if (readOnly) {
            Log.d("XMLVM", "setting xml mode to: Read only")
            return  XmlDisplayMode.READ_ONLY
        }

        if (cinemaStatus) {
            Log.d("XMLVM", "setting xml mode to: Cinema")
            return XmlDisplayMode.CINEMA
        }

        Log.d("XMLVM", "setting xml mode to: Normal")
        return XmlDisplayMode.NORMAL
    }
}
