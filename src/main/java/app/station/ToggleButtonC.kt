/*
 * Handles a press of button C: it clears B, flips C and leaves A as it is, then rebuilds the
 * station's flags and passes the station to the redraw callback.
 */
package app.station

import androidx.compose.runtime.MutableState
import app.callbacks.CallbackHandler
import app.model.rows.AdditionalStationType
import app.model.rows.StationItem

/** Toggles button C. Clears button B and keeps button A. */
class ToggleButtonC(
    @JvmField val station: StationItem,
    redrawStation: CallbackHandler,
    @JvmField val selectedButtonB: MutableState<Boolean>,
    @JvmField val selectedButtonC: MutableState<Boolean>,
    @JvmField val selectedButtonA: MutableState<Boolean>,
) : () -> Any? {

    @JvmField
    val redrawStation: (StationItem) -> Any? = redrawStation

    override fun invoke(): Any? {
        selectedButtonB.value = false
        selectedButtonC.value = !selectedButtonC.value
        // A's current value is kept, so pressing C with A set yields A true and C toggled.
        station._flags = AdditionalStationType(
            selectedButtonA.value,
            false,
            selectedButtonC.value,
        )
        redrawStation.invoke(station)
        return Unit
    }
}
