package app.station

import Ia.H_2
import V.f0_2
import app.callbacks.CallbackHandler
import app.model.rows.AdditionalStationType
import app.model.rows.StationItem

/** Toggles button C. Clears button B and keeps button A. */
class ToggleButtonC(
    @JvmField val station: StationItem,
    redrawStation: CallbackHandler,
    @JvmField val selectedButtonB: f0_2<Boolean>,
    @JvmField val selectedButtonC: f0_2<Boolean>,
    @JvmField val selectedButtonA: f0_2<Boolean>,
) : Wa.a_2<Any?> {

    @JvmField
    val redrawStation: Wa.c_2<in StationItem, *> = redrawStation

    override fun invoke(): Any? {
        // B is cleared first, so alertState never has B together with A or C. A keeps its value.
        selectedButtonB.value = false
        selectedButtonC.value = !selectedButtonC.value
        // Reads C after the flip, so the stored state matches the new button state.
        station.alertState = AdditionalStationType(
            selectedButtonA.value,
            false,
            selectedButtonC.value,
        )
        redrawStation.invoke(station)
        return H_2.a
    }
}
