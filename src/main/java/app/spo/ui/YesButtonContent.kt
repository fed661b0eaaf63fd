/*
 * Emits a fixed caption Text as RowScope content, through one shared instance.
 */
package app.spo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.compose

class YesButtonContent : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        // changed 80 masked with 0x51 gives 80, not 16, so it composes; only results of exactly 16
        // can skip.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            composer.compose { Text("Ano") }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = YesButtonContent()
    }
}
