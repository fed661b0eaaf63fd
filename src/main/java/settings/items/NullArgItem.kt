/*
 * Lazy-list item content that runs ComposeHelpers.SettingsList with no arguments inside the
 * composer's compose block, exposed as one shared instance because it holds no state.
 */
package settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.compose
import app.ui.common.ComposeHelpers
import kotlin.jvm.functions.Function3

class NullArgItem : Function3<LazyItemScope, Composer, Int, Unit> {
    companion object {
        val instance = NullArgItem()
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = p2.compose {
        ComposeHelpers.SettingsList()
    }
}
