/*
 * Minimal row-scoped button label: one Text with a fixed caption and default styling.
 */
package app.dialogs

import androidx.compose.foundation.layout.RowScope
import app.compose.compose
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object OkTextButton : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) = p2.compose {
        Text(text = "OK")
    }
}
