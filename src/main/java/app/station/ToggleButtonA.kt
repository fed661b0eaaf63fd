/*
 * Handles a press of button A: it clears B, flips A, then rebuilds the station's flags and passes
 * the station to the redraw callback. The sibling toggles share these states, so A and C can both
 * be set.
 */
package app.station

import androidx.compose.runtime.MutableState
import app.callbacks.CallbackHandler
import app.model.rows.AdditionalStationType
import app.model.rows.StationItem

/**
 * Toggles button A: clears button B, flips button A, and updates [station].alertState
 * before calling [redrawStation].
 */
class ToggleButtonA(
    @JvmField val station: StationItem,
    redrawStation: CallbackHandler,
    @JvmField val selectedButtonB: MutableState<Boolean>,
    @JvmField val selectedButtonA: MutableState<Boolean>,
    @JvmField val selectedButtonC: MutableState<Boolean>,
) : () -> Any? {

    @JvmField
    val redrawStation: (StationItem) -> Any? = redrawStation

    override fun invoke(): Any? {
        selectedButtonB.value = false
        selectedButtonA.value = !selectedButtonA.value
        // Built after the flip, so it holds A's new value.
        station._flags = AdditionalStationType(
            selectedButtonA.value,
            false,
            selectedButtonC.value,
        )
        redrawStation.invoke(station)
        return Unit
    }
}
