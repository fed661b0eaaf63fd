/*
 * Wraps the search settings screen as a Compose content lambda. The two view models, the history
 * and searching flags and the PaIdents actions are captured when the object is built and forwarded
 * to SearchSettings each time the lambda runs.
 */
package app.search.screen

import androidx.compose.runtime.Composer
import app.compose.compose
import app.main.screens.SearchSettings
import app.ui.actions.PaIdentsActions
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class SearchScreenContent(
    val viewModel: SearchFragmentViewModel,
    val settingsViewModel: SettingsFragmentViewModel,
    val hasHistory: Boolean,
    val isSearching: Boolean,
    val actionsPaIdents: PaIdentsActions,
    val changedFlags: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // composer must not be null, because the !! throws NullPointerException otherwise.
        composer!!.compose { SearchSettings(
            viewModel, settingsViewModel, hasHistory, isSearching, actionsPaIdents
        ) }
    }
}
