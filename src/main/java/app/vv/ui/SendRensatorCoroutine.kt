package app.vv.ui

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.vv.VVActivityViewModel

/**
 * Errors are logged and swallowed, so a failed rensator never reaches the caller.
 */
internal suspend fun sendRensator(model: VVActivityViewModel, trainId: Long) {
    try {
        model.repository.sendVVRensator(trainId)
    } catch (e: Exception) {
        Logger.i("ZobActivityVM", "sendVVRensator exception: " + e.message)
    }
}
