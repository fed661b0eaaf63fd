/*
 * Stores the token on the saved user if one exists, then reloads the user from the database into
 * the view model.
 */
package app.viewmodel.tasks

import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger

suspend fun updateFirebaseToken(viewModel: MainActivityViewModel, token: String) {
    val existing = viewModel.userDao.getUser()
    existing?.let {
        it.setFirebaseToken(token)
        viewModel.userDao.updateEntity(it)
    }
    viewModel.user = viewModel.userDao.getUser()
    if(existing == null){
        Logger.i("FirebaseToken", "Failed - user is null")
    }
}
