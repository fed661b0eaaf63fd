/*
 * Fills the shared view model's user info from the first stored user, then runs the database
 * cleaner, logging but not rethrowing any exception from it.
 */
package app.viewmodel.tasks

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.main3.UserInfo
import cz.melterel.etd.main.viewmodel.SharedViewModel
import cz.melterel.etd.model.database.DatabaseCleaner
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.UserRepo

suspend fun initSharedData(
    userRepo: UserRepo,
    sharedModel: SharedViewModel,
    versionProvider: AppDatabaseOpenHelperFactory,
    context: Context
) {
    val users = userRepo.getAllUsers()
    Logger.i("SharedVM", "Getting user from database")
    if (users.isNotEmpty()) {
        val first = users[0]
        Logger.i("SharedVM", "User found -  $first")
        // A missing name or SAP id becomes an empty string; the third field carries the version
        // text from the factory.
        val name = first.jmeno ?: ""
        val sapId = first.sapid ?: ""
        sharedModel.userInfo.value = UserInfo(
            name,
            sapId,
            "verze: ${versionProvider.getAppVersion()}"
        )
    } else {
        Logger.i("SharedVM", "Not found")
    }

    // The cleaner runs whether or not a user was found.
    try {
        DatabaseCleaner(context, sharedModel.viewModelScope).clean()
    } catch (e: Exception) {
        Logger.i("SharedVM", " ${e.message}")
    }
}
