/*
 * Loads the first stored user into the view model and publishes its name, SAP id and app version
 * as UserInfo; with no users only a log line is written.
 */
package app.viewmodel.tasks

import app.main3.UserInfo
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger

suspend fun loadUser(viewModel: MainActivityViewModel) {
    val users = viewModel.userRepo.getAllUsers()
    Logger.i(viewModel.tag, "Getting user from database")
    if (users.isNotEmpty()) {
        val first = users[0]
        viewModel.user = first
        Logger.i(viewModel.tag, "User found -  $first")
        val name = first.jmeno ?: ""
        val sapId = first.sapid ?: ""
        viewModel.userInfo.value = UserInfo(name, sapId, "verze: ${viewModel.versionProvider.getAppVersion()}")
    } else {
        Logger.i(viewModel.tag, "Not found")
    }
}
