package app.main3

import cz.melterel.etd.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block run from the settings screen that signs the user out (token, stored users) and
 * then logs out; a failure of the sign-out skips the log-out.
 */
class StartupCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.mainViewModel.logout()
        activity.logOut()
    }
}
