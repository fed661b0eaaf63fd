/*
 * Sends notification result requests through the repository and, when sending throws, stores the
 * request as a database entity instead. Each send runs as its own coroutine on the main dispatcher
 * and returns to the caller at once. On construction the class also launches a load of the first
 * stored user into currentUser.
 */
package app.pelvato

import exceptions.ValidationException as DriverBlankException
import exceptions.CodedException as ETDResponseCodeException

import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.database.daos.UserDao
import cz.melterel.etd.model.database.tables.NotificationResult
import cz.melterel.etd.model.database.tables.NotificationResultRequest
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.NotificationResultRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Class managing sending of NotificationResult requests to the server
 * or to the database (when sending failed).
 */
class PelvaToManager(
    private val etdRepository: IETDRepository,
    private val token: String,
    private val notificationRepository: NotificationResultRepository,
    private val userDao: UserDao,
    private val isDepart: Boolean,
    private val notificationId: Long
) {
    /**
     * Stays null until the launched load finds a user, and stays null for good if the user table
     * is empty.
     */
    private var currentUser: UserDataObject? = null
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the scope or the
     * other sends.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        scope.launch {
            loadCurrentUser()
        }
    }

    private suspend fun loadCurrentUser() {
        // Returns early once a user is loaded, so the database is queried only until a user is
        // found.
        if (currentUser != null) return

        val users = userDao.getAllUsers()
        if (users.isNotEmpty()) {
            // Only the first row is used; a null token, jmenoId, tabletNumber or sapid becomes an
            // empty string, while firebaseToken is passed as is.
            val userEntity = users[0]
            currentUser = UserDataObject(
                token = userEntity.token ?: "",
                jmenoId = userEntity.jmenoId ?: "",
                tabletNumber = userEntity.tabletNumber ?: "",
                sapid = userEntity.sapid ?: "",
                fcmToken = userEntity.firebaseToken,
            )
        }
    }

    /**
     * Sends NotificationResult request to the server.
     */
    fun sendNotificationResult(request: NotificationResultRequest) {
        Logger.i(LOG_TAG, "Sending notification result request with decision: ${request.decision}")
        // The caller gets no result; the outcome is only logged and, on failure, handed to
        // saveNotificationResult.
        scope.launch {
            try {
                etdRepository.sendCrossingRensator(request)
                Logger.i(LOG_TAG, "sending was successful")
            } catch (e: ETDResponseCodeException) {
                Logger.e(LOG_TAG, "sending failed - ETDResponseCodeException${e.message}")
                saveNotificationResult(request.toNotificationResultEntity())
            } catch (e: DriverBlankException) {
                Logger.e(LOG_TAG, "sending failed - DriverBlankException${e.message}")
                saveNotificationResult(request.toNotificationResultEntity())
            } catch (e: Exception) {
                Logger.e(LOG_TAG, "sending failed - Exception${e.message}")
                saveNotificationResult(request.toNotificationResultEntity())
            }
        }
    }

    /**
     * Saves [NotificationResult] to the database.
     */
    private suspend fun saveNotificationResult(result: NotificationResult) {
        // Save failures are logged and not rethrown, so the coroutine ends normally even when
        // neither sending nor saving works.
        try {
            Logger.i(LOG_TAG, "Saving request to database")
            notificationRepository.saveNotificationResult(result)
            Logger.i(LOG_TAG, "Request saved")
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "Saving request to database failed - ${e.message}")
        }
    }

    companion object {
        private const val LOG_TAG = "PelvaToManager"
    }
}
