package app.norravex.ui

import E.d_2
import V.r_2
import app.ui.common2.SharedUtils

// Lazy list item showing the "ÚZB" info section without a value.
object PlaceholderTextLambda : Function3<d_2, r_2, Int, Unit> {
    override fun invoke(p1: d_2, p2: r_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.G()) {
            p2.V()
        } else {
            // p3 = 16 may skip, while 17 or 80 always draw; the value passed is null.
            SharedUtils.ExecutionInfoSection("ÚZB", null, p2, 6, 2)
        }
    }
}
