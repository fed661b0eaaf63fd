/*
 * Handles a press of button B, which excludes the other two: A and C are cleared, B flips, and the
 * station's flags are rebuilt from B alone before the station goes to the redraw callback.
 */
package app.station

import androidx.compose.runtime.MutableState
import app.callbacks.CallbackHandler
import app.model.rows.AdditionalStationType
import app.model.rows.StationItem

/** Toggles button B. Clears the other two buttons. */
class ToggleButtonB(
    @JvmField val station: StationItem,
    redrawStation: CallbackHandler,
    @JvmField val selectedButtonA: MutableState<Boolean>,
    @JvmField val selectedButtonC: MutableState<Boolean>,
    @JvmField val selectedButtonB: MutableState<Boolean>,
) : () -> Any? {

    @JvmField
    val redrawStation: (StationItem) -> Any? = redrawStation

    override fun invoke(): Any? {
        selectedButtonA.value = false
        selectedButtonC.value = false
        selectedButtonB.value = !selectedButtonB.value
        // Pressing B while it is on leaves all three flags false.
        station._flags = AdditionalStationType(
            false,
            selectedButtonB.value,
            false,
        )
        redrawStation.invoke(station)
        return Unit
    }
}
