/*
 * Lazy-list item content that creates a NightModeManager from the stored context on each
 * composition and passes it, the view model and stateHolder to BindingHelper.SettingsContent.
 */
package settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.settings3.LoginCallback
import app.nightmode.ui.NightModeManager
import binding.BindingHelper
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import android.content.Context
import app.compose.compose
import kotlin.jvm.functions.Function3

class SettingsRowItem(
    val viewModel: SettingsFragmentViewModel,
    val context: Context,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * A val initialised to null and never assigned, so SettingsContent always receives null here.
     */
    val stateHolder: LoginCallback? = null

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = p2.compose {
        // Not remembered, so every recomposition builds a new manager.
        val s = NightModeManager(context)
        BindingHelper.SettingsContent(viewModel, stateHolder, s)
    }
}
