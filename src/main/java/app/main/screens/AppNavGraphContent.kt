/*
 * Registers six composable destinations on a NavGraphBuilder, one per route string. Each
 * destination renders a route object built from the view models, flags and state captured in the
 * constructor. Being a (NavGraphBuilder) -> Unit, an instance can be passed where a graph-building
 * lambda is expected. It must run while the graph is built, so these routes exist before navigate
 * is called with them.
 */
package app.main.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.evmerio.TrainInfo as AppTrain2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.actions.PaIdentsActions
import app.flow.ActionRunner
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class AppNavGraphContent(
    private val searchViewModel: SearchFragmentViewModel,
    private val settingsViewModel: SettingsFragmentViewModel,
    private val isOffline: Boolean,
    private val actions: PaIdentsActions,
    private val navController: NavHostController,
    private val trainOffline: List<AppTrain2>,
    private val gpsMainViewModel: GPSMainScreenViewModel,
    private val gpsComTestViewModel: GPSComTestViewModel,
    private val logout: ActionRunner,
    private val context: Context,
    private val displayDeleteFilesDialog: MutableState<Boolean>,
) : (NavGraphBuilder) -> Unit {

    /**
     * Each route object is created and invoked right away with the destination lambda's receiver
     * (this) and back stack entry (it). So a new object is made every time that destination's
     * content composes.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // These strings are the keys that navigate looks up. A route passed to navigate that is
        // not registered here has no destination to show, so the drawer's route values must spell
        // them exactly.
        navGraphBuilder.composable("Jízdní řády") {
            SearchSettingsRoute(searchViewModel, settingsViewModel, isOffline, actions)(this, it)
        }

        navGraphBuilder.composable("Nápověda") {
            SearchRoute(navController, searchViewModel)(this, it)
        }

        navGraphBuilder.composable("O Aplikaci") {
            ScreenRoute(navController, 0, searchViewModel)(this, it)
        }

        navGraphBuilder.composable("Uložené záznamy") {
            SearchListRoute(navController, searchViewModel, trainOffline, actions)(this, it)
        }

        navGraphBuilder.composable("GPSCOM Connect") {
            SearchGpsRoute(navController, searchViewModel, gpsMainViewModel, gpsComTestViewModel)(this, it)
        }

        navGraphBuilder.composable("Nastavení") {
            // The settings destination is the only one given the Context and the MutableState that
            // controls the delete-files dialog.
            SearchAdminRoute(navController, searchViewModel, settingsViewModel, logout, context, displayDeleteFilesDialog)(this, it)
        }
    }
}
