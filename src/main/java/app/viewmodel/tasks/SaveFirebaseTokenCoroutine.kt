/*
 * Runs the token update on the IO dispatcher, keeping its database calls off the caller's thread.
 */
package app.viewmodel.tasks

import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveFirebaseToken(viewModel: MainActivityViewModel, token: String) {
    withContext(Dispatchers.IO) {
        updateFirebaseToken(viewModel, token)
    }
}
