/*
 * Lazy-list item content that draws the fixed heading "Odeslání logu" with a divider via
 * ScreenComponents.titleWithDivider; a single shared instance serves every use because the class
 * keeps no state.
 */
package settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.compose
import kotlin.jvm.functions.Function3
import app.imagepicker.ScreenComponents

class SendLogTitle : Function3<LazyItemScope, Composer, Int, Unit> {
    companion object {
        val instance = SendLogTitle()
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = p2.compose {
        ScreenComponents.titleWithDivider("Odeslání logu")
    }
}
