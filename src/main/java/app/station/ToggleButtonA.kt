package app.station

import Ia.H_2
import V.f0_2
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
    @JvmField val selectedButtonB: f0_2<Boolean>,
    @JvmField val selectedButtonA: f0_2<Boolean>,
    @JvmField val selectedButtonC: f0_2<Boolean>,
) : Wa.a_2<Any?> {

    @JvmField
    val redrawStation: Wa.c_2<in StationItem, *> = redrawStation

    override fun invoke(): Any? {
        // B is cleared first, so alertState never has A or C together with B. C keeps its current
        // value.
        selectedButtonB.value = false
        selectedButtonA.value = !selectedButtonA.value
        // Reads A after the flip, so the stored state matches the new button state.
        station.alertState = AdditionalStationType(
            selectedButtonA.value,
            false,
            selectedButtonC.value,
        )
        // Runs only after alertState is set, so the redraw sees the new state.
        redrawStation.invoke(station)
        return H_2.a
    }
}
