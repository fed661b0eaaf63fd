package app.norravex.ui

import androidx.compose.foundation.lazy.LazyItemScope as d_2
import androidx.compose.runtime.Composer as r_2
import app.compose.compose
import app.ui.common2.SharedUtils

// Lazy list item showing the "ÚZB" info section without a value.
object PlaceholderTextLambda : Function3<d_2, r_2, Int, Unit> {
    override fun invoke(p1: d_2, p2: r_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // p3 = 16 may skip, while 17 or 80 always draw; the value passed is null.
            p2.compose { SharedUtils.ExecutionInfoSection("ÚZB", null) }
        }
    }
}
