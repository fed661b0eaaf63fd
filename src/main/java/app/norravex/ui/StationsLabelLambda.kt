/*
 * Composes the label text at 18 sp in the R.color.textcolor colour, or leaves the group untouched
 * when skipping is allowed.
 */
package app.norravex.ui

import androidx.compose.foundation.layout.RowScope as l0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as r_2
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

// Text button content with the "Stanice" label.
object StationsLabelLambda : Function3<l0_2, r_2, Int, Unit> {
    override fun invoke(p1: l0_2, p2: r_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val fontSize = 18.sp
            p2.compose {
                // Unlike the one-argument getColor calls in ErrorRateSummaryLambda and
                // TrainListLambda, this call also passes the composer p2.
                Text("Stanice", color = UiHelpers.getColor(R.color.textcolor, p2), fontSize = fontSize)
            }
        }
    }
}
