package app.email

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import app.compose.compose
import app.devices.DeferredAction
import app.imagepicker.ChooseImagesContent
import app.imagepicker.NavigationAction
import app.ui.callbacks2.SwitchCallback

/** Route for image selection / screenshot capture entry. */
class ChooseScreenshotsRoute(
    @JvmField val screenShots: List<*>,
    @JvmField val selectedImages: SnapshotStateList<ScreenshotData>,
    deletedSelectedImages: DeferredAction,
    @JvmField val controller: BugReportFragment,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    @JvmField val deletedSelectedImages: Function0<*> = deletedSelectedImages

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, flags: Int) {
        // A new callback around the controller is built on every invocation, with 10 passed as
        // given (SwitchCallback's bug-report kind); the footer's destinations reach it as steps
        // through NavigationAction, as in showSelectedImages.
        val callback = NavigationAction(0, SwitchCallback(10, controller))
        val deleted = deletedSelectedImages as DeferredAction
        // The DeferredAction given at construction reaches the screen unchanged; scope, entry and
        // incoming flags are unused.
        composer.compose { ChooseImagesContent(screenShots as List<String>, selectedImages, deleted, callback) }
    }
}
