package app.email

import comments.CommentsRoute
import cz.melterel.etd.model.network.NetworkResult
import app.devices.DeferredAction
import lambdas.TrackedLambda
import navcompose.NavComposables
import navigation.GraphBuilder
import snapshots.StateList

/** Nav graph builder for the email flow. */
class EmailNavGraphBuilder(
    @JvmField val screenShots: List<*>,
    @JvmField val selectedImages: StateList,
    deletedSelectedImages: DeferredAction,
    @JvmField val controller: EmailScreen,
    @JvmField val email: String,
    @JvmField val networkResult: NetworkResult?,
) : (GraphBuilder) -> Unit {
    @JvmField val deletedSelectedImages: Function0<*> = deletedSelectedImages

    /**
     * Registers four destinations by route string, and navigation to them must use these exact
     * strings.
     */
    override fun invoke(navHost: GraphBuilder) {
        val screenshots = this.screenShots
        val selectedImages = this.selectedImages
        val deletedSelectedImages = this.deletedSelectedImages
        val controller = this.controller
        val email = this.email

        // The stored Function0 is cast back to DeferredAction here; the constructor only accepts a
        // DeferredAction, so the cast holds.
        val chooseRoute =
            ChooseScreenshotsRoute(screenshots, selectedImages, deletedSelectedImages as DeferredAction, controller)
        // The numeric key given to each wrapper stays fixed for its route.
        NavComposables.composable(navHost, "choose_screenshots", TrackedLambda(1948874067, true, chooseRoute))

        // All steps share one selectedImages list, so choices made on one screen show on the next.
        val commentsRoute = CommentsRoute(selectedImages, 1, controller)
        NavComposables.composable(navHost, "add_comments", TrackedLambda(635468732, true, commentsRoute))

        val overviewRoute = EmailOverviewRoute(selectedImages, email, controller)
        NavComposables.composable(navHost, "email_overview", TrackedLambda(1408510683, true, overviewRoute))

        val sendRoute = SendEmailRoute(networkResult, controller, email, selectedImages)
        NavComposables.composable(navHost, "send_email", TrackedLambda(-2113414662, true, sendRoute))
    }
}
