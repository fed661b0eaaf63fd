/*
 * Shows the send status of the email flow. Each invoke wraps the controller, the address and the
 * shared selection list in a callback, then composes the status content with the captured network
 * result, which may be null.
 */
package app.email

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import app.callbacks.MultiActionRunnable as SendCallback
import app.compose.compose
import app.imagepicker.SendStatusContent
import cz.melterel.etd.model.network.NetworkResult

/** Route for the send-email confirmation/result step. */
class SendEmailRoute(
    @JvmField val networkResult: NetworkResult<*>?,
    @JvmField val controller: BugReportFragment,
    @JvmField val email: String,
    @JvmField val selectedImages: SnapshotStateList<ScreenshotData>,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, flags: Int) {
        val imagesToSend = this.selectedImages
        val controller = this.controller
        val email = this.email
        // A new callback is made on every invoke, outside the composed block, with 1 passed as
        // given.
        val sendCallback = SendCallback(controller, email, imagesToSend, 1)
        composer.compose { SendStatusContent(
            networkResult,
            sendCallback,
        ) }
    }
}
