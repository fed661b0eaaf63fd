package app.ui.util

import app.devices.DeferredAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.callbacks.MultiActionLambda
import app.evmerio.TrainInfo
import app.flow.ActionRunner
import app.flow.Screen
import app.main.screens.AdminNavGraphContent
import app.main.screens.AppNavGraphContent
import app.main.screens.TopAppBarLogo
import app.main.screens.DrawerComposable
import app.main.screens.ModalDrawerContent
import app.main.screens.MainScreenContent
import app.main.screens.NavigationClickAction
import app.main.screens.OpenDocumentSuspend
import app.main.screens.OpenDownloadedTimetable
import app.main.screens.paIdentsActions
import app.main3.UserInfo
import app.nightmode.ui.NightModeManager
import app.search.screen.SearchClickAction
import app.ui.actions.PaIdentsActions
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.main.viewmodel.SharedViewModel
import cz.melterel.etd.main_compose.search.OpenXMLViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Compose main screen (NightModeComposable draws it): the drawer (AppDrawer, through
 * DrawerComposable) over a top bar whose button opens it, and the route on show below it
 * (MainScreenContent). A found train opens through [paIdentsActions]; [logout] is the settings
 * route's log-out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    sharedViewModel: SharedViewModel,
    settingsViewModel: SettingsFragmentViewModel,
    searchViewModel: SearchFragmentViewModel,
    adminViewModel: AdminViewModel,
    gpsMainViewModel: GPSMainScreenViewModel,
    gpsComTestViewModel: GPSComTestViewModel,
    nightMode: NightModeManager,
    logout: ActionRunner,
) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val userInfo by sharedViewModel.userInfo.observeAsState()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // the activity's own (its Hilt factory's) download of a found train's files
    val openXml = viewModel<OpenXMLViewModel>()
    val actionHandler = remember { paIdentsActions(context, searchViewModel, openXml) }
    OpenDownloadedTimetable(context, openXml)
    // the train search goes online (the connection is not read)
    val searchQueryState = remember { mutableStateOf<Boolean?>(false) }
    @Suppress("UNCHECKED_CAST")
    val resultsState = searchViewModel.uiState.searchResults as State<List<Any?>>
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            DrawerComposable(navController, drawerState, nightMode, userInfo ?: UserInfo(null, null, ""),
                SearchClickAction(searchViewModel, 1), MultiActionLambda(searchViewModel), 0)()
        },
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(backStackEntry?.destination?.route ?: "") },
                    navigationIcon = {
                        @Suppress("UNCHECKED_CAST")
                        IconButton(onClick = { scope.launch(block = OpenDocumentSuspend(drawerState, null) as suspend CoroutineScope.() -> Unit) }) {
                            Icon(painterResource(R.drawable.logo_cdt), contentDescription = "Menu")
                        }
                    },
                    actions = TopAppBarLogo,
                )
            },
        ) { padding ->
            MainScreenContent(navController, actionHandler, settingsViewModel, searchViewModel, adminViewModel,
                gpsMainViewModel, gpsComTestViewModel, logout, searchQueryState, resultsState)(padding)
        }
    }
}

/**
 * The drawer (DrawerComposable draws it): ModalDrawerContent in a drawer sheet, one entry per
 * [Screen] (GPSCOM on tablets only) opening its route through NavigationClickAction (the search
 * cleared by [onClearSearch], the saved trains read again by [updateOfflineTrains]), then the
 * night-mode switch and the signed-in user.
 */
@Composable
fun AppDrawer(
    navController: NavController,
    drawerState: DrawerState,
    nightMode: NightModeManager,
    userInfo: UserInfo,
    updateOfflineTrains: SearchClickAction,
    onClearSearch: MultiActionLambda,
) {
    // the night-mode switch's state (ModalDrawerContent's toggle keeps it)
    val expandedState = remember { mutableStateOf(nightMode.isNightModeOn) }
    val backStackEntry by navController.currentBackStackEntryAsState()
    ModalDrawerSheet {
        // read here, so the entries' highlight (from the route on show) is drawn again as the route changes
        backStackEntry
        ModalDrawerContent(userInfo, navController, onClearSearch, updateOfflineTrains, drawerState, expandedState, nightMode).invoke(this)
    }
}

/** The route on show (MainScreenContent places it): the main screen's navigation graph. */
@Composable
fun OfflineTrainsScreen(
    navController: NavHostController,
    searchQuery: Boolean,
    actionHandler: PaIdentsActions,
    settingsViewModel: SettingsFragmentViewModel,
    searchViewModel: SearchFragmentViewModel,
    adminViewModel: AdminViewModel,
    gpsViewModel: GPSMainScreenViewModel,
    gpsComTestViewModel: GPSComTestViewModel,
    results: List<Any?>,
    clickHandler: ActionRunner,
) {
    AdminNavGraphContent(navController, searchQuery, actionHandler, settingsViewModel, searchViewModel, adminViewModel,
        gpsViewModel, gpsComTestViewModel, results.filterIsInstance<TrainInfo>(), clickHandler, 0)()
}

/**
 * The main screen's routes (AppNavGraphContent), one per [Screen], starting on the train search: the search
 * SearchSettingsRoute ([isOffline] its search among the stored timetables), the saved trains
 * SearchListRoute ([trainOffline]), the GPSCOM settings SearchGpsRoute, the settings
 * SearchAdminRoute (its delete of the stored timetables asks here first; [logout] its log-out),
 * the help SearchRoute and the about page.
 */
@Composable
fun AdminNavGraph(
    navController: NavController,
    isOffline: Boolean,
    actions: PaIdentsActions,
    settingsViewModel: SettingsFragmentViewModel,
    searchViewModel: SearchFragmentViewModel,
    adminViewModel: AdminViewModel,
    gpsMainViewModel: GPSMainScreenViewModel,
    gpsComTestViewModel: GPSComTestViewModel,
    trainOffline: List<TrainInfo>,
    logout: ActionRunner,
) {
    val context = LocalContext.current
    val navHost = navController as NavHostController
    val displayDeleteFilesDialog = remember { mutableStateOf(false) }
    if (displayDeleteFilesDialog.value) {
        AlertDialog(
            onDismissRequest = { displayDeleteFilesDialog.value = false },
            text = { Text("Odstanit soubory") },
            confirmButton = {
                TextButton(onClick = DeferredAction(settingsViewModel::deleteStoredRecords, 3, displayDeleteFilesDialog)) { Text("Odstranit") }
            },
            dismissButton = { TextButton(onClick = { displayDeleteFilesDialog.value = false }) { Text("Zpět") } },
        )
    }
    NavHost(navController = navHost, startDestination = Screen.SEARCH.route, builder = AppNavGraphContent(searchViewModel, settingsViewModel,
        isOffline, actions, navHost, trainOffline, gpsMainViewModel, gpsComTestViewModel, logout, context, displayDeleteFilesDialog))
}
