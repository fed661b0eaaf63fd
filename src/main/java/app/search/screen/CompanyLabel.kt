/*
 * Draws the company label as plain Material 3 Text, and skips the whole group when the changed
 * flags show no change and the composer allows skipping.
 */
package app.search.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.compose

/** The company's label (LabelComposables.companyLabel). */
object CompanyLabel : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { Text("Spole\u010dnost") }
        }
    }
}
