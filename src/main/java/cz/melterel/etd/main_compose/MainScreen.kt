package cz.melterel.etd.main_compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.core3.SpeedometerSettings
import app.evmerio.TrainInfo
import app.flow.Screen
import app.gps.GpsSettingsScreen
import app.main.screens.SearchSettingsRoute
import app.main.screens.paIdentsActions
import app.ui.theme.AppTheme
import app.ui.util.UserInfoFooter
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import kotlinx.coroutines.launch

/**
 * The Compose main screen of MainComposeActivity: a navigation drawer with one entry per
 * [Screen] (the entry of the route on show is selected; a tap opens its route and closes the
 * drawer), the night-mode switch and the signed-in user at its foot, over the route on show under a
 * top bar whose button opens the drawer. The view models are the activity's own (its Hilt factory).
 * [speedometerSettings] (the speed-signal type) belongs to the settings route, whose content
 * (the first commit's AdminContent) is not written yet; until then that route, the help and the
 * about routes show their title only. The search route is the first commit's SearchSettingsRoute.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(speedometerSettings: SpeedometerSettings, activity: MainComposeActivity) {
    val provider = ViewModelProvider(activity)
    val searchViewModel = provider[SearchFragmentViewModel::class.java]
    val navController = rememberNavController()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val userInfo by activity.sharedViewModel.userInfo.observeAsState()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    val nightMode = activity.getNightMode()
    AppTheme {
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                ModalDrawerSheet {
                    Column(modifier = Modifier.fillMaxSize()) {
                        for (screen in Screen.entries) {
                            NavigationDrawerItem(
                                label = { Text(screen.route) },
                                selected = currentRoute == screen.route,
                                onClick = {
                                    navController.navigate(screen.route) { launchSingleTop = true }
                                    scope.launch { drawerState.close() }
                                },
                                icon = { Icon(painterResource(screen.icon), contentDescription = null) },
                                modifier = Modifier.padding(horizontal = 16.dp),
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text("Noční režim", modifier = Modifier.weight(1f))
                            // Toggling stores the mode and recreates the activity in it.
                            Switch(
                                checked = nightMode.isNightModeOn,
                                onCheckedChange = { nightMode.toggleNightMode() },
                                modifier = Modifier.testTag("nightModeSwitch"),
                            )
                        }
                        HorizontalDivider()
                        userInfo?.let { UserInfoFooter(it) }
                    }
                }
            },
        ) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(currentRoute ?: "") },
                        navigationIcon = {
                            IconButton(onClick = { scope.launch { drawerState.open() } }) {
                                Icon(painterResource(R.drawable.logo_cdt), contentDescription = "Menu")
                            }
                        },
                    )
                },
            ) { padding ->
                NavHost(
                    navController = navController,
                    startDestination = Screen.SEARCH.route,
                    modifier = Modifier.padding(padding),
                ) {
                    for (screen in Screen.entries) {
                        composable(screen.route) {
                            when (screen) {
                                Screen.SEARCH -> SearchSettingsRoute(searchViewModel, provider[SettingsFragmentViewModel::class.java], false, paIdentsActions(activity, searchViewModel))(this, it)
                                Screen.SAVED -> SavedTrains(searchViewModel)
                                Screen.GPSCOM -> GpsSettingsScreen(
                                    provider[GPSMainScreenViewModel::class.java],
                                    provider[GPSComTestViewModel::class.java],
                                )
                                else -> Text(screen.route, modifier = Modifier.padding(16.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The saved (offline) trains: the stored PDF and XML timetables that the search view model keeps
 * in its results while they change, one row a train.
 */
@Composable
private fun SavedTrains(searchViewModel: SearchFragmentViewModel) {
    @Suppress("UNCHECKED_CAST")
    val trains = searchViewModel.uiState.searchResults.value as List<TrainInfo>
    if (trains.isEmpty()) {
        Text("Žádné uložené záznamy", modifier = Modifier.padding(16.dp))
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        for (train in trains) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text("${train.type ?: ""} ${train.number ?: ""}")
                Text(listOfNotNull(train.via, train.destination).joinToString(" – "))
            }
            HorizontalDivider()
        }
    }
}
