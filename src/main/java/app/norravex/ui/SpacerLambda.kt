/*
 * Same divider item as DividerLambda: one HorizontalDivider per lazy list slot.
 */
package app.norravex.ui

import androidx.compose.foundation.lazy.LazyItemScope as d_2
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer as r_2
import app.compose.compose

// Lazy list item showing a divider.
object SpacerLambda : Function3<d_2, r_2, Int, Unit> {
    override fun invoke(p1: d_2, p2: r_2, p3: Int) {
        // With p3 = 16 a skipping composer jumps to the group end, while p3 = 17 always redraws.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            p2.compose { HorizontalDivider() }
        }
    }
}
