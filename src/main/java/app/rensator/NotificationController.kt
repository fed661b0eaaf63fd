/*
 * Holds the shared state that the rensator send jobs work through: a repository over the
 * notification-result DAO, the remote ETD repository and a cached user. A job reads stored results
 * from the repository, maps each one with toNotificationResultRequest, sends it through
 * sendRensator and then deletes the local row by id. Delete failures are only logged, so a send
 * loop keeps going.
 */
package app.rensator

import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.database.daos.NotificationResultDao
import cz.melterel.etd.model.database.tables.NotificationResult
import cz.melterel.etd.model.database.tables.NotificationResultRequest
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.NotificationResultRepository
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class NotificationController(
    private val userRepo: UserRepo,
    dataSourceNotifications: NotificationResultDao,
    private val etdRepository: IETDRepository,
) {
    /**
     * Built here from the DAO passed in, so callers reach the stored results only through this
     * property.
     */
    val notificationResultRepository: NotificationResultRepository =
        NotificationResultRepository(dataSourceNotifications)
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others launched in
     * this scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    var userData: UserDataObject? = null

    fun toNotificationResultRequest(notificationResult: NotificationResult): NotificationResultRequest {
        return NotificationResultRequest(
            driver_ic = notificationResult.driverIc,
            device_sn = notificationResult.device_sn,
            file_name = notificationResult.fileName,
            fileVersion = notificationResult.fileVersion,
            lng = notificationResult.lng,
            lat = notificationResult.lat,
            stationName = notificationResult.stationName,
            timestamp = notificationResult.timeStamp,
            decision = notificationResult.decision,
            isFileEnriched = notificationResult.isFileEnriched
        )
    }

    /**
     * Any exception is logged and swallowed; the line naming the deleted id is logged only when
     * the delete returns normally.
     */
    suspend fun deleteFromDatabase(id: Int) {
        try {
            notificationResultRepository.deleteNotificationResult(id)
            log("deleteFromDatabase id: ${id}")
        } catch (e: Exception) {
            log("deleteFromDatabase failed: ${e.message}")
        }
    }

    /**
     * Loads at most once: after a successful load, later calls return early, but while no user row
     * exists each call queries again. The first row wins, with a null token, jmenoId, tabletNumber
     * or sapid replaced by an empty string.
     */
    suspend fun loadCurrentUser() {
        if (userData != null) return
        val tempUserData = userRepo.getAllUsers()
        if (tempUserData.isNotEmpty()) {
            userData = tempUserData[0].let {
                UserDataObject(
                    it.token ?: "",
                    it.jmenoId ?: "",
                    it.tabletNumber ?: "",
                    it.sapid ?: "",
                    it.firebaseToken
                )
            }
        }
    }
    /**
     * Exceptions from the remote call are not caught here, so the calling job decides whether the
     * stored row is kept.
     */
    suspend fun sendRensator(notificationResultRequest: NotificationResultRequest) {
        etdRepository.sendCrossingRensator(notificationResultRequest)
    }

    fun log(msg: String) {
        Logger.i("NotController", msg)
    }
}
