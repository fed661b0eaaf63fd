package cz.melterel.etd.main_compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.core3.SpeedometerSettings
import app.flow.Screen
import app.main.screens.SearchAdminRoute
import app.main.screens.SearchGpsRoute
import app.main.screens.SearchListRoute
import app.main.screens.SearchRoute
import app.main.screens.SearchSettingsRoute
import app.main.screens.ScreenRouteContent
import app.ui.util.SearchNavHost
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.main.screens.paIdentsActions
import app.main.screens.OpenDownloadedTimetable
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
 * [Screen] (GPSCOM on tablets only; the entry of the route on show is selected; a tap opens its route and closes the
 * drawer), the night-mode switch and the signed-in user at its foot, over the route on show under a
 * top bar whose button opens the drawer. The view models are the activity's own (its Hilt factory).
 * [speedometerSettings] (the speed-signal type) has no row in the settings route (its first
 * commit's content, AdminContent, has none). The routes are the first commit's: the search
 * SearchSettingsRoute, the saved trains SearchListRoute, the GPSCOM settings SearchGpsRoute, the
 * settings SearchAdminRoute (its delete of the stored timetables asks here first; its log-out is
 * the activity's), the help SearchRoute, the about page ScreenRouteContent.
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
    // Phones (the smaller screen side under 600 dp) get no GPSCOM entry, as in the first commit's
    // drawer (ModalDrawerContent).
    val isMobile = LocalConfiguration.current.let { minOf(it.screenWidthDp, it.screenHeightDp) < 600 }
    val drawerEntries = if (isMobile) Screen.entries - Screen.GPSCOM else Screen.entries
    val settingsViewModel = provider[SettingsFragmentViewModel::class.java]
    // The settings route's delete button asks here first (SearchAdminRoute sets it).
    val displayDeleteFilesDialog = remember { mutableStateOf(false) }
    if (displayDeleteFilesDialog.value) {
        AlertDialog(
            onDismissRequest = { displayDeleteFilesDialog.value = false },
            text = { Text("Odstanit soubory") },
            confirmButton = {
                TextButton(onClick = {
                    displayDeleteFilesDialog.value = false
                    settingsViewModel.deleteStoredRecords()
                }) { Text("Odstranit") }
            },
            dismissButton = { TextButton(onClick = { displayDeleteFilesDialog.value = false }) { Text("Zpět") } },
        )
    }
    OpenDownloadedTimetable(activity, activity.searchOpenXMLViewModel)
    AppTheme {
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                ModalDrawerSheet {
                    Column(modifier = Modifier.fillMaxSize()) {
                        for (screen in drawerEntries) {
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
                                Screen.SEARCH -> SearchSettingsRoute(searchViewModel, settingsViewModel, false, paIdentsActions(activity, searchViewModel, activity.searchOpenXMLViewModel))(this, it)
                                // the stored timetables that the search view model keeps in its results
                                Screen.SAVED -> SearchListRoute(navController, searchViewModel, searchViewModel.uiState.searchResults.value as List<Any?>, paIdentsActions(activity, searchViewModel, activity.searchOpenXMLViewModel))(this, it)
                                Screen.GPSCOM -> SearchGpsRoute(navController, searchViewModel,
                                    provider[GPSMainScreenViewModel::class.java], provider[GPSComTestViewModel::class.java])(this, it)
                                Screen.SETTINGS -> SearchAdminRoute(navController, searchViewModel, settingsViewModel, activity::logOut, activity, displayDeleteFilesDialog)(this, it)
                                Screen.HELP -> SearchRoute(navController, searchViewModel)(this, it)
                                Screen.ABOUT -> {
                                    SearchNavHost(navController, searchViewModel)
                                    ScreenRouteContent()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
