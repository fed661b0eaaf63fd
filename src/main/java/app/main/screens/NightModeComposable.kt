/*
 * Composable function object for the main screen. The constructor captures the shared, settings,
 * search, admin and two GPS view models, the night mode manager and the logout runner, and invoke
 * hands them to MainScreen. As a @Composable () -> Unit, an instance can be passed wherever a
 * content lambda is expected.
 */
package app.main.screens

import androidx.compose.runtime.Composable
import app.flow.ActionRunner
import app.ui.util.MainScreen
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.main.viewmodel.SharedViewModel
import app.nightmode.ui.NightModeManager

class NightModeComposable(
    private val sharedViewModel: SharedViewModel,
    private val settingsViewModel: SettingsFragmentViewModel,
    private val searchViewModel: SearchFragmentViewModel,
    private val adminViewModel: AdminViewModel,
    private val gpsMainViewModel : GPSMainScreenViewModel,
    private val gpsComTestViewModel: GPSComTestViewModel,
    private val nightMode: NightModeManager,
    private val logout: ActionRunner,
    private val changedBits: Int
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The arguments are passed positionally, so their order here must follow MainScreen's
        // parameter order.
        MainScreen(
            sharedViewModel,
            settingsViewModel,
            searchViewModel,
            adminViewModel,
            gpsMainViewModel,
            gpsComTestViewModel,
            nightMode,
            logout
        )
    }
}
