package app.norravex.ui

import D.l0_2
import T.b5_2
import V.r_2
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

// Text button content with the "Stanice" label.
object StationsLabelLambda : Function3<l0_2, r_2, Int, Unit> {
    override fun invoke(p1: l0_2, p2: r_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.G()) {
            p2.V()
        } else {
            // The label text and the 18 are fixed. The colour is resolved from R.color.textcolor
            // through p2 on each run.
            val fontSize = Id.a_2.H(18)
            b5_2.b(
                "Stanice", null, UiHelpers.getColor(R.color.textcolor, p2), fontSize, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, p2, 3078, 0, 131058
            )
        }
    }
}
