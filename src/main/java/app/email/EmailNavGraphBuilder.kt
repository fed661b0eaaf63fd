/*
 * Registers the four screens of the email flow on a navigation graph under string routes. Each
 * screen is backed by a route object built once per graph build from the same selection list,
 * controller and address. Because the SnapshotStateList is shared, every screen reads and edits
 * one selection, so a change made on one route is seen on the next. Three routes are wrapped in
 * tracked composable lambdas with fixed keys before they are registered, while the comments route
 * is called directly with only the scope and the entry.
 */
package app.email

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance as TrackedLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavGraphBuilder as GraphBuilder
import androidx.navigation.compose.composable
import app.main.screens.ScreenRoute as CommentsRoute
import cz.melterel.etd.model.network.NetworkResult
import app.devices.DeferredAction

/** Nav graph builder for the email flow. */
class EmailNavGraphBuilder(
    @JvmField val screenShots: List<*>,
    @JvmField val selectedImages: SnapshotStateList<ScreenshotData>,
    deletedSelectedImages: DeferredAction,
    @JvmField val controller: BugReportFragment,
    @JvmField val email: String,
    @JvmField val networkResult: NetworkResult<*>?,
) : (GraphBuilder) -> Unit {
    /**
     * Stored as Function0 and cast back to DeferredAction when the routes are built; the cast
     * holds because the constructor accepts only a DeferredAction.
     */
    @JvmField val deletedSelectedImages: Function0<*> = deletedSelectedImages

    override fun invoke(navHost: GraphBuilder) {
        val screenshots = this.screenShots
        val selectedImages = this.selectedImages
        val deletedSelectedImages = this.deletedSelectedImages
        val controller = this.controller
        val email = this.email

        val chooseRoute =
            ChooseScreenshotsRoute(screenshots, selectedImages, deletedSelectedImages as DeferredAction, controller)
        // The key is passed as given and true marks the lambda as tracked. The wrapper is made
        // once here, outside the per-entry lambda, so every visit to the route reuses the same
        // instance.
        val chooseRouteContent = TrackedLambda(1948874067, true, chooseRoute)
        navHost.composable("choose_screenshots") { chooseRouteContent(this, it, currentComposer, 0) }

        val commentsRoute = CommentsRoute(selectedImages, 1, controller)
        navHost.composable("add_comments") { commentsRoute(this, it) }

        val overviewRoute = EmailOverviewRoute(selectedImages, email, controller)
        val overviewRouteContent = TrackedLambda(1408510683, true, overviewRoute)
        navHost.composable("email_overview") { overviewRouteContent(this, it, currentComposer, 0) }

        val sendRoute = SendEmailRoute(networkResult, controller, email, selectedImages)
        val sendRouteContent = TrackedLambda(-2113414662, true, sendRoute)
        navHost.composable("send_email") { sendRouteContent(this, it, currentComposer, 0) }
    }
}
