/*
 * Builds the search results destination: the search navigation host is composed, then a full-size
 * column, stacked from the top and centred horizontally, that lists the given items. The items are
 * held as a plain List fixed when the route is built rather than as a Compose State, and the
 * actionHandler is handed to the list.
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
import app.ui.actions.PaIdentsActions
import app.ui.common.ComposeHelpers
import app.ui.util.SearchNavHost
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/**
 * Composable host for the search list route.
 *
 * @see [SearchNavHost]
 */
internal class SearchListRoute(
    private val navController: NavHostController,
    private val searchViewModel: SearchFragmentViewModel,
    private val resultItems: List<Any?>,
    private val actionHandler: PaIdentsActions
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        SearchNavHost(navController, searchViewModel)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The list and handler go through unchanged, so item actions are handled by the
            // handler, not by this route; an empty list is passed as is.
            ComposeHelpers.TrainSearchList(resultItems, actionHandler)
        }
    }
}
