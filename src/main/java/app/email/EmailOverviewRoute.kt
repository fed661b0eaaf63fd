package app.email

import actions.ActionCallback
import animation.ContentScope
import cz.melterel.etd.model.database.daos.QueryCallback
import handlers.IndexedHandler
import navigation.BackStackEntry
import runtime.Composer
import screens.EmailOverviewScreen
import snapshots.StateList

/** Route for the email overview / preview step. */
class EmailOverviewRoute(
    @JvmField val selectedImages: StateList,
    @JvmField val email: String,
    @JvmField val controller: EmailScreen,
) : (ContentScope, BackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: ContentScope, entry: BackStackEntry, composer: Composer, flags: Int) {
        val controller = this.controller
        // A new action callback is built on each invocation, with 17 passed as given.
        val actionCallback = ActionCallback(17, controller)
        val email = this.email
        val selectedImages = this.selectedImages
        // The query callback captures the controller, email and selectedImages at this call;
        // scope, entry and incoming flags are unused.
        EmailOverviewScreen.show(
            selectedImages,
            email,
            actionCallback,
            QueryCallback(controller, email, selectedImages, 1),
            IndexedHandler(22, controller),
            composer,
            0,
        )
    }
}
