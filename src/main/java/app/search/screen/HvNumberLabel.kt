/*
 * Draws the HV number label as Material 3 Text at 20 sp, in the textcolor resource as
 * UiHelpers.getColor resolves it for this composer. An unchanged call that may be skipped keeps
 * the earlier output.
 */
package app.search.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.compose.compose

import app.tasks3.UiHelpers

import cz.melterel.etd.evmerio.R

/** The HV number field's label (LabelComposables.hvNumberLabel). */
object HvNumberLabel : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val size = 20.sp
            composer.compose { Text("\u010c\u00edslo HV", color = UiHelpers.getColor(R.color.textcolor, composer), fontSize = size) }
        }
    }
}
