package app.ui.util

import app.devices.DeferredAction
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/**
 * Drawn first by each route of the Compose main screen but the train search: Back returns to the
 * train search, which shows a new search (as its drawer entry does), whatever routes were opened
 * between.
 */
@Composable
fun SearchNavHost(navController: NavController, searchViewModel: SearchFragmentViewModel) {
    BackHandler(onBack = DeferredAction(searchViewModel, 1, navController))
}
