package control

import app.model.rows.DetailCallbacks
import app.model.rows.RailItem
import app.stations.DelayMode

/**
 * The timetable list's progress state: the mode in force ([callback]: GPS, MANUAL or TIME), the last
 * row it moved to, the row order of the list and whether the mode changed since.
 */
class ModeState {
    var initialized = false
    var lastRow: RailItem? = null
    var callback: DelayMode = DelayMode.GPS
    var rowConfig: DetailCallbacks = DetailCallbacks.DSC
    var changed = false
    var enabled = true
    /** Set from each delivery of rows (XmlFragmentActions kind 1): the intent's midnight flag, the trains' alert, the report obligations. */
    var isMidnight = false
    var alertMode = false
    var reportObligationEnabled = false
}
