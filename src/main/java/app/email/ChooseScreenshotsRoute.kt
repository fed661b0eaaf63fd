package app.email

import animation.ContentScope
import app.devices.DeferredAction
import navigation.BackStackEntry
import runtime.Composer
import screens.ChooseScreenshotsScreen
import shared.IndexedCallback
import snapshots.StateList

/** Route for image selection / screenshot capture entry. */
class ChooseScreenshotsRoute(
    @JvmField val screenShots: List<*>,
    @JvmField val selectedImages: StateList,
    deletedSelectedImages: DeferredAction,
    @JvmField val controller: EmailScreen,
) : (ContentScope, BackStackEntry, Composer, Int) -> Unit {
    @JvmField val deletedSelectedImages: Function0<*> = deletedSelectedImages

    override fun invoke(scope: ContentScope, entry: BackStackEntry, composer: Composer, flags: Int) {
        // A new callback around the controller is built on every invocation, with 10 passed as
        // given.
        val callback = IndexedCallback(10, controller)
        val deleted = deletedSelectedImages as DeferredAction
        // The DeferredAction given at construction reaches the screen unchanged; scope, entry and
        // incoming flags are unused.
        ChooseScreenshotsScreen.show(screenShots, selectedImages, deleted, callback, composer, 8)
    }
}
