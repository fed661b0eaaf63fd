/*
 * Builds a search destination from the search navigation host followed by the route's own content;
 * it holds only the controller and the view model.
 */
package app.main.screens

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.util.SearchNavHost
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/**
 * Composable host for a search route.
 *
 * @see [SearchNavHost]
 */
internal class SearchRoute(
    private val navController: NavHostController,
    private val searchViewModel: SearchFragmentViewModel
) {
    /**
     * The animation scope and back-stack entry are not read; the navigation host is composed
     * before SearchRouteContent.
     */
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        SearchNavHost(navController, searchViewModel)
        SearchRouteContent()
    }
}
