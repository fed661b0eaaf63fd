/*
 * Builds the overview step of the email flow. Inside the controller's EmailForm it shows the
 * report screen with the shared selected images and the address, and wires in the controller's
 * view model and two adapters built around the controller.
 */
package app.email

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import app.compose.compose
import app.imagepicker.showReportScreen
import app.ui.callbacks2.CallbackAdapter as IndexedHandler
import cz.melterel.etd.model.database.daos.CallbackAdapter as QueryCallback

/** Route for the email overview / preview step. */
class EmailOverviewRoute(
    @JvmField val selectedImages: SnapshotStateList<ScreenshotData>,
    @JvmField val email: String,
    @JvmField val controller: BugReportFragment,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, flags: Int) {
        val controller = this.controller
        // The e-mail's keeper: the report's view model saves a changed address.
        val actionCallback = controller.viewModel
        val email = this.email
        val selectedImages = this.selectedImages
        // Both adapters are built inside the content lambda, so a new pair is made each time it
        // runs; 1 and 22 are passed as given.
        composer.compose { controller.EmailForm {
            showReportScreen(
                selectedImages,
                email,
                actionCallback,
                QueryCallback(controller, email, selectedImages, 1),
                IndexedHandler(22, controller),
            )
        } }
    }
}
