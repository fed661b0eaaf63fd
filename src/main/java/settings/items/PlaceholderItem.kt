/*
 * Lazy-list item content that renders BindingHelper.SettingsContent without arguments through the
 * composer's compose block, offered as a single shared instance since the class keeps no state.
 */
package settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.compose
import kotlin.jvm.functions.Function3
import binding.BindingHelper

class PlaceholderItem : Function3<LazyItemScope, Composer, Int, Unit> {
    companion object {
        val instance = PlaceholderItem()
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = p2.compose {
        BindingHelper.SettingsContent()
    }
}
