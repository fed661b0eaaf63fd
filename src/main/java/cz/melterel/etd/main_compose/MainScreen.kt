package cz.melterel.etd.main_compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.core3.SpeedometerSettings
import app.main.screens.NightModeComposable
import app.ui.theme.AppTheme
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * The content of MainComposeActivity: the Compose main screen (app.ui.util.MainScreen, through
 * NightModeComposable) in the app's theme, over the activity's own view models (its Hilt factory),
 * its night mode and its log-out. [speedometerSettings] (the speed-signal type) has no row in the
 * settings route (its first commit's content, AdminContent, has none).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MainScreen(speedometerSettings: SpeedometerSettings, activity: MainComposeActivity) {
    val provider = ViewModelProvider(activity)
    AppTheme {
        NightModeComposable(
            activity.sharedViewModel,
            provider[SettingsFragmentViewModel::class.java],
            provider[SearchFragmentViewModel::class.java],
            provider[AdminViewModel::class.java],
            provider[GPSMainScreenViewModel::class.java],
            provider[GPSComTestViewModel::class.java],
            activity.getNightMode(),
            activity::logOut,
            0,
        )()
    }
}
