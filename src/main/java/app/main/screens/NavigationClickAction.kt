/*
 * Handles a tap on one drawer item. It first runs that screen's side action, clearing the search
 * for SEARCH or refreshing offline trains for SAVED, then navigates to the screen's route and
 * closes the drawer.
 */
package app.main.screens

import androidx.navigation.NavController
import app.callbacks.MultiActionLambda
import app.flow.Screen
import app.search.screen.SearchClickAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigationClickAction(
    private val screen: Screen,
    private val onClearSearch: MultiActionLambda,
    private val updateOfflineTrains: SearchClickAction,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val drawerState: androidx.compose.material3.DrawerState
) : () -> Unit {

    override fun invoke() {
        if (screen == Screen.SEARCH) onClearSearch()

        if (screen == Screen.SAVED) {
            updateOfflineTrains()
        }

        navController.navigate(screen.route)

        // DrawerState.close suspends while the drawer animates shut, so it needs a coroutine. The
        // navigation request has already been made before it starts.
        scope.launch {
            drawerState.close()
        }
    }
}
