package app.norravex.ui

import E.d_2
import V.r_2
import app.ui.common2.SharedUtils

// Lazy list item showing the "ZBHV" info section with its vehicle number.
object LabelTextLambda : Function3<d_2, r_2, Int, Unit> {
    override fun invoke(p1: d_2, p2: r_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.G()) {
            p2.V()
        } else {
            // The vehicle number is fixed text and is not read from any state.
            SharedUtils.ExecutionInfoSection("ZBHV", "95 54 5 814 170-5", p2, 54, 0)
        }
    }
}
