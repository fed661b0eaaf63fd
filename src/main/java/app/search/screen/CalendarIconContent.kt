/*
 * Draws a calendar icon: the filled DateRange vector, with "Calendar Icon" as its content
 * description, as a Compose lambda that is called with the composer and its changed flags.
 */
package app.search.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.compose.compose

/** A date field's calendar icon (LabelComposables.calendarIcon). */
object CalendarIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When no change is reported and skipping is allowed, the earlier output stays.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { Icon(Icons.Filled.DateRange, "Calendar Icon") }
        }
    }
}
