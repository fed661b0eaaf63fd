/*
 * Row-scoped content that draws the fixed label "ODESLAT" as a Text; the RowScope receiver and the
 * Int argument are not read.
 */
package settings.items

import androidx.compose.foundation.layout.RowScope
import app.compose.compose
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

class SendLogButton : Function3<RowScope, Composer, Int, Unit> {
    companion object {
        /**
         * Shared instance, possible because the label never changes.
         */
        val instance = SendLogButton()
    }

    override fun invoke(p1: RowScope, p2: Composer, p3: Int) = p2.compose {
        Text("ODESLAT")
    }
}
