/*
 * Cancels the current registration. It calls unregister, sends the stored train number, ident,
 * file name, company and watcher flag as a cancel request, and clears the stored data only if that
 * request does not throw.
 */
package app.registration

import cz.melterel.etd.model.logger.Logger
import retrofit2.HttpException

suspend fun RegistrationController.cancelRegistration() {
    try {
        Logger.i(tag, "Registration cancel called")
        if (registrationData == null){
            Logger.i(tag, "cancelRegistration failed data no found")
            return
        }
        // unregister runs before the request, so it has already happened even when the send fails
        // and the data is kept.
        unregister()
        repository.sendCancelRegistration(
            registrationData!!.train_number,
            registrationData!!.pa_ident,
            registrationData!!.file_name,
            registrationData!!.company,
            registrationData!!.onlyWatcher
        )
        Logger.i(tag, "Registration cancelled: ok")
        registrationData = null
        Logger.i(tag, "Registration data is set to null")
    } catch (ex: HttpException) {
        Logger.i(tag, "cancelRegistration retrofit2 HTTP exception: ${ex.code()}")
        ex.code()
    } catch (e: Exception) {
        Logger.i(tag, "cancelRegistration  Registration cancelled: failed exception: ${e.message}")
        e.printStackTrace()
    }
}
