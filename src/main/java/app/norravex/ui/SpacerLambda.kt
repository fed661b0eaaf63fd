package app.norravex.ui

import E.d_2
import T.H1_2
import V.r_2

// Lazy list item showing a divider.
object SpacerLambda : Function3<d_2, r_2, Int, Unit> {
    override fun invoke(p1: d_2, p2: r_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.G()) {
            p2.V()
        } else {
            // This makes the same call as DividerLambda, with the same arguments.
            H1_2.e(null, 0.0f, 0L, p2, 0, 7)
        }
    }
}
