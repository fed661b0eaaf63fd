/*
 * Marks registration as in progress for the login flag, sends the key's train number, ident, file
 * name, company and flag to the registration repo, and on any exception logs it and sets a failed
 * status.
 */
package app.viewmodel.tasks

import status.ConnectionStatus
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.RegistrationData2

suspend fun registerUser(viewModel: MainActivityViewModel, login: Boolean, key: RegistrationData2) {
    try {
        viewModel.registrationState.value = ConnectionStatus(true, login)
        viewModel.registrationRepo.sendRegistration(
            key.train_number,
            key.pa_ident,
            key.file_name,
            key.company,
            login
        )
    } catch (e: Exception) {
        Logger.i(viewModel.tag, "Chyba při registraci: ${e.message}")
        viewModel.registrationState.value = ConnectionStatus(false, login)
    }
}
