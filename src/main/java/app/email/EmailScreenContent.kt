/*
 * Keeps every argument of the controller's content call so the call can be repeated later with
 * only a composer and flags. invoke forwards all of them unchanged except the flags.
 */
package app.email

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import cz.melterel.etd.model.network.NetworkResult
import app.devices.DeferredAction

/** Restart lambda that calls the email screen content again with the captured arguments. */
class EmailScreenContent(
    @JvmField val controller: BugReportFragment,
    @JvmField val navController: NavHostController,
    @JvmField val email: String,
    @JvmField val onImageAdded: List<*>,
    @JvmField val selectedImages: SnapshotStateList<ScreenshotData>,
    @JvmField val onPictureTaken: NetworkResult<*>?,
    deletedSelectedImages: DeferredAction,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    @JvmField val deletedSelectedImages: Function0<*> = deletedSelectedImages

    override fun invoke(composer: Composer, flags: Int) {
        // Sets the lowest bit of the captured changed value and ignores the flags given to invoke;
        // for example, changed 6 becomes 7, and 7 stays 7.
        val updatedFlags = changed or 1
        this.controller.content(
            this.navController,
            this.email,
            this.onImageAdded,
            this.selectedImages,
            this.onPictureTaken,
            this.deletedSelectedImages as DeferredAction,
            composer,
            updatedFlags,
        )
    }
}
