/*
 * Lazy-list item content that passes the view model and the second callback taken from
 * settingsCallbacks to BitNumber.SettingsScreen.
 */
package settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.compose
import androidx.compose.runtime.Composer
import callbacks.SettingsCallbacks
import app.numeric.BitNumber
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import kotlin.jvm.functions.Function3

class SettingsActionItem(
    val viewModel: SettingsFragmentViewModel,
    val settingsCallbacks: SettingsCallbacks,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = p2.compose {
        // Keyed on settingsCallbacks, so second is read again only when a different callbacks
        // object is passed; otherwise the remembered action is reused across recompositions.
        val action = androidx.compose.runtime.remember(settingsCallbacks) { settingsCallbacks.second }
        BitNumber.SettingsScreen(viewModel, action)
    }
}
