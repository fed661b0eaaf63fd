/*
 * Wraps the admin navigation graph as a composable function object. The constructor captures the
 * navigation controller, offline flag, actions, five view models, offline train list and logout
 * runner, and invoke hands them to AdminNavGraph in that order.
 */
package app.main.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.actions.PaIdentsActions
import app.evmerio.TrainInfo
import app.flow.ActionRunner
import app.ui.util.AdminNavGraph
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class AdminNavGraphContent(
    private val navController: NavController,
    private val isOffline: Boolean,
    private val actions: PaIdentsActions,
    private val settingsViewModel: SettingsFragmentViewModel,
    private val searchViewModel: SearchFragmentViewModel,
    private val adminViewModel: AdminViewModel,
    private val gpsMainViewModel: GPSMainScreenViewModel,
    private val gpsComTestViewModel: GPSComTestViewModel,
    private val trainOffline: List<TrainInfo>,
    private val logout: ActionRunner,
    private val changedBits: Int
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        AdminNavGraph(
            navController,
            isOffline,
            actions,
            settingsViewModel,
            searchViewModel,
            adminViewModel,
            gpsMainViewModel,
            gpsComTestViewModel,
            trainOffline,
            logout
        )
    }
}
