/*
 * Chooses one of two screens for a navigation destination, using an integer kind fixed when the
 * route is built. The argument and callback are untyped and are cast inside invoke, so each kind
 * needs matching types: kind 0 needs a NavHostController and a SearchFragmentViewModel, and any
 * other kind needs a SelectedImages and a BugReportFragment. A mismatch throws ClassCastException
 * during composition.
 */
package app.main.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.callbacks2.CallbackAdapter
import app.email.BugReportFragment
import app.imagepicker.ImageComponents
import app.imagepicker.SelectedImages
import app.ui.util.SearchNavHost
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/**
 * Composable host for a NavHost route; [routeKind] selects which
 * content the `when` expression below shows.
 */
internal class ScreenRoute(
    private val routeArgument: Any,
    private val routeKind: Int,
    private val routeCallback: Any
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (routeKind) {
            // SearchNavHost is emitted first and ScreenRouteContent after it, in that order.
            0 -> {
                SearchNavHost(routeArgument as NavHostController, routeCallback as SearchFragmentViewModel)
                ScreenRouteContent()
            }
            else -> {
                // Every non-zero kind ends up here; the image composable is called directly with
                // the current composer and 0, and the fragment is wrapped in a CallbackAdapter
                // that is given 11 as is.
                ImageComponents.showSelectedImages(
                    routeArgument as SelectedImages,
                    CallbackAdapter(11, routeCallback as BugReportFragment),
                    currentComposer, 0
                )
            }
        }
    }
}
