/*
 * Composable function object that renders AppDrawer with the navigation controller, drawer state,
 * night mode manager, user info, offline-train refresh action and search-clearing action captured
 * at construction. invoke forwards them positionally.
 */
package app.main.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.callbacks.MultiActionLambda
import app.search.screen.SearchClickAction
import app.ui.util.AppDrawer
import app.main3.UserInfo
import app.nightmode.ui.NightModeManager

class DrawerComposable(
    private val navController: NavController,
    private val drawerState: androidx.compose.material3.DrawerState,
    private val nightMode: NightModeManager,
    private val userInfo: UserInfo,
    private val updateOfflineTrains: SearchClickAction,
    private val onClearSearch: MultiActionLambda,
    private val changedBits: Int
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        AppDrawer(
            navController,
            drawerState,
            nightMode,
            userInfo,
            updateOfflineTrains,
            onClearSearch
        )
    }
}
