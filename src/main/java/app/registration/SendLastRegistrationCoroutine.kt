package app.registration

import cz.melterel.etd.model.logger.Logger

/**
 * Renews the stored registration through the renew call (the cinema's 4-minute renewal). With no
 * stored data it only logs.
 */
suspend fun RegistrationController.sendLastRegistrationToRenewApi() {
    if (registrationData == null){
        Logger.i(tag, "Last registration data not found")
        return
    }
    try {
        sendRenewRegistration(
            registrationData!!.train_number,
            registrationData!!.pa_ident,
            registrationData!!.file_name,
            registrationData!!.company,
            registrationData!!.onlyWatcher
        )
    } catch (e: Exception) {
        Logger.i(tag, "Send last registration failed: exception: ${e.message}")
    }
}
