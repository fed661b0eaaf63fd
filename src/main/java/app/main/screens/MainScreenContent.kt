/*
 * Wraps the offline trains screen in a Box that applies the padding passed to invoke. Navigation,
 * view models and handlers are fixed when the class is built, and two Compose State objects carry
 * the search flag and the result list. invoke reads both states each time it composes, so a change
 * to either value recomposes this content. The nullable search flag is the only value that gets a
 * default.
 */
package app.main.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.actions.PaIdentsActions
import app.flow.ActionRunner
import app.ui.util.OfflineTrainsScreen
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Host composable for the main screen content area.
 *
 * Places [OfflineTrainsScreen][app.ui.util.OfflineTrainsScreen] inside a Box
 * padded by the given padding values, forwarding all collected state and
 * handler references directly with no transformation.
 */
internal class MainScreenContent(
    private val navController: NavHostController,
    private val actionHandler: PaIdentsActions,
    private val settingsViewModel: SettingsFragmentViewModel,
    private val searchViewModel: SearchFragmentViewModel,
    private val adminViewModel: AdminViewModel,
    private val gpsMainViewModel: GPSMainScreenViewModel,
    private val gpsComTestViewModel: GPSComTestViewModel,
    private val clickHandler: ActionRunner,
    private val searchQueryState: State<Boolean?>,
    private val resultsState: State<List<Any?>>
) {
    /**
     * Called like a function with padding from the enclosing layout; reading
     * searchQueryState.value and resultsState.value here subscribes this composable to both
     * states.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The padding is set on the Box, so the whole child sits inside those insets and is
        // anchored at the top-start corner.
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // A null searchQueryState value becomes true, while true and false pass through
            // unchanged; the result list is passed through as is, including when it is empty.
            OfflineTrainsScreen(
                navController = navController,
                searchQuery = searchQueryState.value ?: true,
                actionHandler = actionHandler,
                settingsViewModel = settingsViewModel,
                searchViewModel = searchViewModel,
                adminViewModel = adminViewModel,
                gpsViewModel = gpsMainViewModel,
                gpsComTestViewModel = gpsComTestViewModel,
                results = resultsState.value,
                clickHandler = clickHandler
            )
        }
    }
}
