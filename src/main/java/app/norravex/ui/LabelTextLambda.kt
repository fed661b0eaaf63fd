package app.norravex.ui

import androidx.compose.foundation.lazy.LazyItemScope as d_2
import androidx.compose.runtime.Composer as r_2
import app.compose.compose
import app.ui.common2.SharedUtils

// Lazy list item showing the "ZBHV" info section with its vehicle number.
object LabelTextLambda : Function3<d_2, r_2, Int, Unit> {
    override fun invoke(p1: d_2, p2: r_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // The vehicle number is fixed text and is not read from any state.
            p2.compose { SharedUtils.ExecutionInfoSection("ZBHV", "95 54 5 814 170-5") }
        }
    }
}
