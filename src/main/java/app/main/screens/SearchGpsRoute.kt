/*
 * Builds the GPS settings destination by composing the search navigation host and then a full-size
 * column that holds the GPS screen content. Both GPS view models go into that content, and the
 * search view model is used only by the navigation host. The route keeps no state of its own and
 * does not read the animation scope or the back-stack entry.
 */
package app.main.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.gps.GpsSettingsScreen
import app.devices.GpsScreenContent
import androidx.compose.runtime.currentComposer
import app.ui.util.SearchNavHost
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/**
 * Composable host for the GPS settings route.
 *
 * Shows [SearchNavHost] followed by the GPS settings Column content.
 *
 * @see [SearchNavHost]
 * @see [GpsSettingsScreen]
 */
internal class SearchGpsRoute(
    private val navController: NavHostController,
    private val searchViewModel: SearchFragmentViewModel,
    private val gpsMainViewModel: GPSMainScreenViewModel,
    private val gpsComTestViewModel: GPSComTestViewModel
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        SearchNavHost(navController, searchViewModel)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A new GpsScreenContent is built on every recomposition, from the two view models and
            // two zero arguments. It is then invoked with the current composer and 0, and nothing
            // here is remembered between compositions.
            GpsScreenContent(gpsMainViewModel, gpsComTestViewModel, 0, 0).invoke(currentComposer, 0)
        }
    }
}
