package app.vv.ui

import androidx.appcompat.app.u_2
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.vv.VVActivityViewModel

/**
 * Errors are logged and swallowed, so a failed rensator never reaches the caller.
 */
internal suspend fun sendRensator(model: VVActivityViewModel, trainId: Long) {
    try {
        model.repository.sendVVRensator(trainId)
    } catch (e: Exception) {
        u_2.t("sendVVRensator exception: ", e.message, Logger, "ZobActivityVM")
    }
}
