/*
 * Row-scoped button label whose fixed caption names TTP. Its styling matches OpenButton:
 * titleLarge, medium weight, and the static_white resource colour read through UiHelpers.getColor.
 */
package app.dialogs

import androidx.compose.foundation.layout.RowScope
import app.compose.compose
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import cz.melterel.etd.evmerio.R
import app.tasks3.UiHelpers

object OpenWithoutTtpButton : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) = p2.compose {
        Text(
            text = "OTEVŘÍT BEZ TTP", color = UiHelpers.getColor(R.color.static_white),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Medium

        )
    }
}
