/*
 * Performs the same cancellation as cancelRegistration, in the same order: unregister, then the
 * cancel request, then clearing the data. It returns without logging when nothing is stored, and
 * logs its start with Log.d.
 */
package app.registration

import android.util.Log
import cz.melterel.etd.model.logger.Logger
import retrofit2.HttpException

suspend fun RegistrationController.cancelRegistrationOnBackgroundThread() {
    try {
        Log.d(tag,"cancelRegistrationOnBackgroundThread called")
        if (registrationData == null) return
        unregister()
        repository.sendCancelRegistration(
            registrationData!!.train_number,
            registrationData!!.pa_ident,
            registrationData!!.file_name,
            registrationData!!.company,
            registrationData!!.onlyWatcher
        )
        Logger.i(tag, "Registration cancelled: ok OnBackgroundThread")
        registrationData = null
        Logger.i(tag, "Registration data is set to null OnBackgroundThread")
    } catch (ex: HttpException) {
        // Any failure leaves registrationData set, so a later cancel finds it and sends it again.
        Logger.i(tag, "cancelRegistration retrofit2 HTTP exception: ${ex.code()}")
    } catch (e: Exception) {
        Logger.i(tag, "cancelRegistration  Registration cancelled: failed exception: ${e.message}")
        e.printStackTrace()
    }
}
