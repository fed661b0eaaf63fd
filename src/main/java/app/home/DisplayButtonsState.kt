package app.home

import android.bluetooth.BluetoothDevice
import app.map4.ActivityType
import spo.model.FilterType

/**
 * What the timetable list's floating menu (SharedUtils.AdaptiveContent) shows, as XmlScreenLambda
 * reads it from the screen: the screen's kind, the Bluetooth GPS (its device, connection, scan and
 * the "Garmin" setting, which shows the GPS button), whether the train's ETCS documents came
 * (etcsInactive: the ETCS status is false, so the "ETCS" entry is offered), whether the timetable is
 * loaded, and the SPO day filter on offer (a TOMORROW or YESTERDAY filter shows its day button).
 */
data class DisplayButtonsState(
    val isSidePanel: Boolean,
    val notNormalXml: Boolean,
    val device: BluetoothDevice?,
    val connected: Boolean,
    val scanning: Boolean,
    val showGps: Boolean,
    val etcsInactive: Boolean,
    val enabled: Boolean,
    val isA16: Boolean,
    val filterType: FilterType,
    val activityType: ActivityType,
) {
    /** The "Přejezdy" entry (show or hide the crossing rows) is on offer once a timetable is loaded. */
    val displayCrossing: Boolean get() = enabled
}
