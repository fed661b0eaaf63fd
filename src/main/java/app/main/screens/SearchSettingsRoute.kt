/*
 * Builds the search settings destination: a back callback is registered, then the settings screen
 * is shown with the monitor flag fixed when the route is built. The animation scope and back-stack
 * entry are not read.
 */
package app.main.screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import app.ui.actions.PaIdentsActions
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Composable host for the search settings screen route.
 *
 * @see [SearchSettings]
 */
internal class SearchSettingsRoute(
    private val searchViewModel: SearchFragmentViewModel,
    private val settingsViewModel: SettingsFragmentViewModel,
    private val monitorId: Boolean,
    private val actionHandler: PaIdentsActions
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // With enabled = false the callback is registered but does not take back presses, so
        // returnToBossMain is not called from here and back goes to other handlers.
        BackHandler(enabled = false, onBack = searchViewModel::returnToBossMain)
        // connected is always false here, whatever the device state; both view models and the
        // action handler are passed straight through.
        SearchSettings(
            viewModel = searchViewModel,
            settingsViewModel = settingsViewModel,
            monitorID = monitorId,
            connected = false,
            actionHandler = actionHandler
        )
    }
}
