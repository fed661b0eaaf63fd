package headerui

import app.model.rows.SpeedometerType
import app.stations.DelayMode

/**
 * What a timetable header reports to its host fragment: the ride mode chosen in its mode spinner
 * and the speed-signal type chosen in its speedometer spinner.
 */
interface HeaderUICallbacks {
    fun onChangedMode(mode: DelayMode)

    fun onSpeedometerChanged(speedometerType: SpeedometerType)
}
