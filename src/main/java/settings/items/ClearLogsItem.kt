/*
 * Lazy-list item content that remembers one ScreenDescriptor(0) and passes it to
 * AppUtils.logoutSection, so the section keeps the same callback object across recompositions.
 */
package settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.devices.ScreenDescriptor
import kotlin.jvm.functions.Function3
import app.components.AppUtils

class ClearLogsItem : Function3<LazyItemScope, Composer, Int, Unit> {
    companion object {
        /**
         * A single shared instance works because the class carries no state.
         */
        val instance = ClearLogsItem()
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        val callback: ScreenDescriptor = androidx.compose.runtime.remember { ScreenDescriptor(0) }
        AppUtils.logoutSection(callback)
    }
}
