/*
 * Every four minutes, while the calling scope is active, this asks the settings handler's
 * delegate, which must be a RegistrationController, to resend the last registration; the send is
 * launched in the controller's own scope, so the loop does not wait for it.
 */
package app.cinema

import app.registration.RegistrationController
import app.registration.sendLastRegistrationToRenewApi
import app.ui.mapping.SettingsHandler
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

class LastRegistrationSender(private val owner: SettingsHandler) {
	suspend fun CoroutineScope.sendLater() {
		// runs until the scope is cancelled
		while (isActive) {
			delay(4.minutes)
			Logger.i(
				"CinemaRestorer",
				"called after 4 minute delay - calling send last registration "
			)
			val controller = owner.delegate as RegistrationController
			with(Logger) {
				i(controller.tag, "sendLastRegistrationToRenewApi Called")
			}
			controller.scope.launch { controller.sendLastRegistrationToRenewApi() }
		}
	}
}
