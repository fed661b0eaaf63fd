/*
 * Lazy-list item content that remembers a ScreenDescriptor built from 0 and hands it to
 * BitNumber.SettingsScreen as onAction.
 */
package settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.devices.ScreenDescriptor
import app.numeric.BitNumber
import kotlin.jvm.functions.Function3

class CallbackItem : Function3<LazyItemScope, Composer, Int, Unit> {
    companion object {
        /**
         * One shared instance is enough because the class holds no fields.
         */
        val instance = CallbackItem()
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // remember keeps the same descriptor across recompositions, so SettingsScreen receives a
        // stable object rather than a new one each pass.
        val callback: ScreenDescriptor = androidx.compose.runtime.remember { ScreenDescriptor(0) }
        BitNumber.SettingsScreen(onAction = callback)
    }
}
