package app.email

import actions.SendCallback
import animation.ContentScope
import cz.melterel.etd.model.network.NetworkResult
import navigation.BackStackEntry
import runtime.Composer
import screens.SendEmailScreen
import snapshots.StateList

/** Route for the send-email confirmation/result step. */
class SendEmailRoute(
    @JvmField val networkResult: NetworkResult?,
    @JvmField val controller: EmailScreen,
    @JvmField val email: String,
    @JvmField val selectedImages: StateList,
) : (ContentScope, BackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: ContentScope, entry: BackStackEntry, composer: Composer, flags: Int) {
        val imagesToSend = this.selectedImages
        val controller = this.controller
        val email = this.email
        // The callback holds the same selectedImages list instance that the other routes use,
        // together with the email.
        val sendCallback = SendCallback(controller, email, imagesToSend, 1)
        // networkResult may be null, and it is passed through unchanged.
        SendEmailScreen.show(
            networkResult,
            sendCallback,
            composer,
            0,
        )
    }
}
