package app.ui.util

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.flow.Screen
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/**
 * Drawn first by each route of the Compose main screen but the train search: Back returns to the
 * train search, which shows a new search (as its drawer entry does), whatever routes were opened
 * between.
 */
@Composable
fun SearchNavHost(navController: NavController, searchViewModel: SearchFragmentViewModel) {
    BackHandler {
        searchViewModel.startNewSearch()
        navController.navigate(Screen.SEARCH.route) {
            popUpTo(Screen.SEARCH.route) { inclusive = true }
        }
    }
}
