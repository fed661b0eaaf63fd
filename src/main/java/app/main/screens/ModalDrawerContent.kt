/*
 * Builds the navigation drawer's content: a logo, one NavigationDrawerItem per screen, a
 * night-mode switch and the user info footer, stacked in a full-size Column. The screen list
 * depends on ScreenComponents.isMobile(). Each item's selection comes from comparing the
 * controller's current route with that screen's route. Clicks go to a NavigationClickAction, which
 * shares the coroutine scope remembered here and the drawer state so it can close the drawer. The
 * switch reads and writes expandedState through the toggle extension at the end.
 */
package app.main.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.flow.Screen
import app.search.screen.SearchClickAction
import app.imagepicker.ScreenComponents
import app.ui.util.UserInfoFooter
import app.main3.UserInfo
import app.nightmode.ui.NightModeManager
import app.callbacks.MultiActionLambda
import cz.melterel.etd.evmerio.R

class ModalDrawerContent(
    private val userInfo: UserInfo,
    private val navController: NavController,
    private val onClearSearch: MultiActionLambda,
    private val updateOfflineTrains: SearchClickAction,
    private val drawerState: DrawerState,
    private val expandedState: MutableState<Boolean>,
    private val nightMode: NightModeManager
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // This spacer is emitted directly into the caller's column, outside and above the
        // backgrounded Column below.
        Spacer(modifier = Modifier.height(16.dp))

        // rememberCoroutineScope keeps one scope across recompositions and cancels it when this
        // content leaves composition. Drawer-closing coroutines launched by item clicks run in it.
        val scope = rememberCoroutineScope()

        // The Column's lambda supplies its own ColumnScope, which is what lets Modifier.weight
        // resolve on the spacer Row further down.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {

            Image(
                painter = painterResource(R.drawable.logo_cdt),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().statusBarsPadding()
            )

            // Phones get no GPSCOM entry
            val mainTabs: List<Screen> = if (ScreenComponents.isMobile()) {
                listOf(
                    Screen.SEARCH,
                    Screen.SETTINGS,
                    Screen.HELP,
                    Screen.ABOUT,
                    Screen.SAVED
                )
            } else {
                listOf(
                    Screen.SEARCH,
                    Screen.SETTINGS,
                    Screen.HELP,
                    Screen.ABOUT,
                    Screen.SAVED,
                    Screen.GPSCOM
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            for (screen in mainTabs) {
                // Example: if the current route equals SETTINGS' route, only that item is drawn
                // selected. Before any destination exists, currentDestination is null, the
                // comparison is false and no item is selected.
                val isActive =
                    navController.currentDestination?.route == screen.route

                // Colors are rebuilt for each item. Only the unselected text color and both
                // container colors are overridden; the rest keep their defaults.
                val itemColors = NavigationDrawerItemDefaults.colors(
                    unselectedTextColor = colorResource(R.color.color_cdt_blue),
                    selectedContainerColor = colorResource(R.color.color_cdt_red_transparent),
                    unselectedContainerColor = Color.Transparent
                )

                // screen.route is both the visible label and the navigation target, so the drawer
                // text and the registered route string always agree. A new NavigationClickAction
                // bound to this item's screen is created on each composition.
                NavigationDrawerItem(
                    label = { Text(text = screen.route) },
                    selected = isActive,
                    onClick = NavigationClickAction(
                        screen,
                        onClearSearch,
                        updateOfflineTrains,
                        navController,
                        scope,
                        drawerState
                    ),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    icon = { Icon(painter = painterResource(screen.icon), contentDescription = null) },
                    colors = itemColors
                )
            }

            // Pushes the night mode switch and user info to the bottom
            Row(modifier = Modifier.weight(1f)) {}

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The switch shows expandedState.value. On a change, the toggle extension flips
                // night mode and copies the manager's resulting state back, so the switch follows
                // the manager rather than the value it requested.
                NightModeSwitch(expandedState.value) { nightMode.toggle(expandedState) }
            }

            Spacer(modifier = Modifier.height(8.dp))

            UserInfoFooter(userInfo)
        }
    }
}

/** The switch's toggle: night mode by hand (the activity is recreated in it), [nightState] follows it. */
private fun NightModeManager.toggle(nightState: MutableState<Boolean>) {
    toggleNightMode()
    // The state is read from the manager after the toggle instead of being negated, so it matches
    // whatever isNightModeOn reports.
    nightState.value = isNightModeOn
}
