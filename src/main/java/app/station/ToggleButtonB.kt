package app.station

import Ia.H_2
import V.f0_2
import app.callbacks.CallbackHandler
import app.model.rows.AdditionalStationType
import app.model.rows.StationItem

/** Toggles button B. Clears the other two buttons. */
class ToggleButtonB(
    @JvmField val station: StationItem,
    redrawStation: CallbackHandler,
    @JvmField val selectedButtonA: f0_2<Boolean>,
    @JvmField val selectedButtonC: f0_2<Boolean>,
    @JvmField val selectedButtonB: f0_2<Boolean>,
) : Wa.a_2<Any?> {

    @JvmField
    val redrawStation: Wa.c_2<in StationItem, *> = redrawStation

    override fun invoke(): Any? {
        // A and C are cleared, so B is exclusive and alertState has at most B set.
        selectedButtonA.value = false
        selectedButtonC.value = false
        selectedButtonB.value = !selectedButtonB.value
        station.alertState = AdditionalStationType(
            false,
            selectedButtonB.value,
            false,
        )
        // Runs only after alertState is set, so the redraw sees the new state.
        redrawStation.invoke(station)
        return H_2.a
    }
}
