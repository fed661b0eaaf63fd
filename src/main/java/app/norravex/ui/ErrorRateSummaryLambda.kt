package app.norravex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as r_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

// Row with the needed and actual counts, an empty middle part and the missing percentage in red.
object ErrorRateSummaryLambda : Function2<r_2, Int, Unit> {
    /**
     * The skip test uses mask 0xb here: p2 = 2 may skip, while 3 or 10 always draw.
     */
    override fun invoke(p1: r_2, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            p1.compose {
                Row(Modifier.fillMaxWidth(1.0f).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The three child fractions 0.4, 0.1 and 0.5 add up to 1.0.
                    Column(Modifier.weight(0.4f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // All figures are fixed text; 104 minus 102 gives the 2 shown as missing.
                        Text("Potřebná: 104", fontSize = 18.sp)
                        HorizontalDivider()
                        Text("Skutečná: 102", fontSize = 18.sp)
                    }
                    // The gap block gets no children.
                    Column(Modifier.weight(0.1f)) {}
                    Column(Modifier.weight(0.5f)) {
                        // Only the missing text passes a colour; the counts keep the default.
                        Text("Chybějící procenta: 2", color = UiHelpers.getColor(R.color.colorRed), fontSize = 18.sp)
                    }
                }
            }
        }
    }
}
