/*
 * Builds the admin destination: the search navigation host is composed first, then the admin
 * content with a pair of callbacks that survive recomposition. The search view model feeds only
 * the navigation host, while the settings view model and context go only to the admin content. The
 * animation scope and back-stack entry are not read.
 */
package app.main.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedContentScope
import android.content.Context
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.flow.ActionRunner
import callbacks.SettingsCallbacks as CallbackPair
import app.search.screen.DialogStateReset
import app.ui.actions.ClickCallbackAction
import app.ui.util.SearchNavHost
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Composable host for the admin route.
 *
 * Shows [SearchNavHost] and then `AdminContent` with a pair of remembered
 * callbacks: one built from the back handler, one built from the admin state.
 *
 * @see [SearchNavHost]
 */
internal class SearchAdminRoute(
    private val navController: NavHostController,
    private val searchViewModel: SearchFragmentViewModel,
    private val settingsViewModel: SettingsFragmentViewModel,
    private val backHandler: ActionRunner,
    private val context: Context,
    private val adminState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        SearchNavHost(navController, searchViewModel)
        // remember(backHandler) rebuilds the first action only when a different backHandler
        // arrives, and the unkeyed remember builds the dialog reset once, on first composition,
        // keeping the adminState it captured then; 3 and 2 are passed through as is.
        val panelCallbacks = CallbackPair(
            first = remember(backHandler) { ClickCallbackAction(backHandler, 3) },
            second = remember { DialogStateReset(2, adminState) }
        )
        // Runs after SearchNavHost, so the admin panel follows the navigation host in the caller's
        // layout.
        AdminContent(
            settingsViewModel = settingsViewModel,
            panelCallbacks = panelCallbacks,
            context = context
        )
    }
}
