package cz.melterel.etd.xmlttp.fragments.header

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.rows.RailItem
import app.model.rows.SpeedometerType
import app.model.rows.StationItem
import app.map4.TrackController
import app.nightmode.ui.SpeedData
import app.nightmode.ui.TrackData
import cz.melterel.etd.model.network.response2.getHeaderNextStationData
import cz.melterel.etd.model.repositories.ZobRensatorRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.model.Delay
import settings.SettingsGps

class HeaderFragmentViewModel(
    settingsGPS: SettingsGps,
    etdRepository: IETDRepository,
    zobRensatorRepository: ZobRensatorRepository,
): ViewModel() {

    /**
     * Read only once, at construction, with false if the key is missing; a later change to the
     * preference needs a new view model.
     */
    val garteTorAllowed: Boolean = settingsGPS.preferences.getBoolean("allow_gps_delay", false)

    /** Whether the header shows the delay (HeaderStateObserver); the same preference. */
    val isEnabled: Boolean get() = garteTorAllowed

    //region LiveData
    val loadingState = MutableLiveData<Any>()

    val errorState = MutableLiveData<Any>()

    val delayState = MutableLiveData<Any>()

    val trackState = MutableLiveData<Any>()

    val packetState = MutableLiveData<Any>()

    val delayHeaderData = MutableLiveData<Any>()

    val statusState = MutableLiveData<Any>()

    /** The line speed at the ride's row ([SpeedData]). */
    val speedState = MutableLiveData<Any>()

    /** The notification the header shows (cleared when the panel closes). */
    val activeNotification = MutableLiveData<app.map4.UiHeaderNotificationMessage?>()

    //endregion

    fun postDelay(delay: Delay) {
        // The delay goes to delayHeaderData; postRow feeds statusState, packetState and speedState.
        delayHeaderData.value = delay.delayHeaderUIData
    }

    /**
     * The tracks the driver can choose between on the route's multi-track sections, one per track
     * id, for the header's track selector (trackState, a [TrackData] of TrackItems).
     */
    fun postTracks(controller: TrackController?) {
        controller ?: return
        trackState.value = TrackData(controller.sections.flatten().distinctBy { it.id })
    }

    /**
     * Shows the row the ride is at: its line label (statusState), its station's times
     * (packetState; a row between stations shows the station it belongs to) and the line speed
     * that the chosen speed-signal type [mode] reads there, with the R speed beside it.
     */
    fun postRow(row: RailItem, mode: SpeedometerType) {
        row.stationType?.let { statusState.value = it }
        packetState.value = getHeaderNextStationData(row as? StationItem ?: row.linkedStation)
        val speedometer = row.speedometer
        val speed = when (mode) {
            SpeedometerType.SPEEDOMETER_N_DOWN -> speedometer.speedD
            SpeedometerType.SPEEDOMETER_N_UP -> speedometer.speedH
            SpeedometerType.SPEEDOMETER_N_UP_18 -> speedometer.speedH18
            SpeedometerType.SPEEDOMETER_NS -> speedometer.speedNs
        }
        speedState.value = SpeedData(speed ?: "", speedometer.speedSignalR)
    }
}
