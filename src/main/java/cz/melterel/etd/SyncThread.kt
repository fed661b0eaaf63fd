/*
 * Runs on its own thread. It takes the crash handler's eRepository, gets the
 * RegistrationController for it and launches cancelRegistrationOnBackgroundThread in the
 * controller's scope. run returns right after the launch and does not wait for the coroutine.
 */
package cz.melterel.etd

import kotlinx.coroutines.launch
import app.registration.cancelRegistrationOnBackgroundThread
import app.registration.RegistrationController

class SyncThread(
    val holder: CrashHandler
) : Thread() {
    override fun run() {
        try {
            val eRepository = holder.eRepository
            val controller = RegistrationController.getInstance(eRepository)
            controller.scope.launch { controller.cancelRegistrationOnBackgroundThread() }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
