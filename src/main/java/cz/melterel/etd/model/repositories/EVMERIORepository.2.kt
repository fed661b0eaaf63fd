package cz.melterel.etd.model.repositories

import android.os.Build
import androidx.appcompat.app.u_2
import com.google.android.play.core.appupdate.b_2
import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.database.daos.UserDao
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.ActivationResponse
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.requests.RequestFactory
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.registration2.RegistrationKeyStore
import retrofit2.HttpException

class EVMERIORepository(userDao: UserDao,
                      private val apiService: EvmerioAPI,
                      val registrationKeyHolder: RegistrationKeyStore
) : IETDRepository {

    lateinit var userDataObject: UserDataObject
    private var reloadUser = true

    var userDao: UserDao = userDao
        private set

    var test: String = ""
        private set

    override suspend fun getLineNamesForFileV2(part: TTPRequestFilePart): List<String>? {
        return try {
            loadUserFromDatabase()
            val request = RequestFactory.getTTPRequest(userDataObject, part)
            log("getLineNamesForFile called with filename: $request")
            val response = apiService.getLineNamesForFile(request)
            response.payload.ttpFiles
        } catch (e: Exception) {
            log("getLineNamesForFile failed: ${e.message}")
            null
        }
    }

    /**
     * Does not load the user; the request arrives fully built.
     */
    override suspend fun getLineNamesForHVFileV2(hv: FileRequestHv): List<String>? {
        return try {
            log("getLineNamesForFile called with filename: ${hv.file_name}")
            val response = apiService.requestFileTTP(hv)
            response.payload.ttpFiles
        } catch (e: Exception) {
            log("getLineNamesForFile failed: ${e.message}")
            null
        }
    }

    /**
     * Any failure yields an empty list, indistinguishable from an empty response.
     */
    override suspend fun getNotesToNotDisplay(): List<String> {
        try {
            val result = apiService.getNotesToNotDisplay()
            return result.undisplayedNotes
        } catch (e: Exception) {

        }
        return listOf()
    }

    override suspend fun getTrackQualifiers(): List<String> {
        try {
            val result = apiService.getTrackSectionQualifier()
            return result.trackSectionQualifier
        } catch (e: Exception) {

        }
        return listOf()
    }

    override suspend fun loadUserFromDatabase() {
        // Reloads when nothing is loaded yet, when reloadUserObject() set the flag, or when the
        // cached data fails dataOk().
        if (!this::userDataObject.isInitialized || reloadUser || !userDataObject.dataOk()) {
            Logger.i("ETDRepository", "data for requests not filled relading user from database")
            val users: List<UserEntity> = userDao.getAllUsers()
            // With no stored user, userDataObject keeps its previous state (or stays
            // uninitialized) and reloadUser stays unchanged, so the next call tries again.
            if (users.isNotEmpty()) {
                // Only the first stored row is used.
                val user = users[0]
                var tabletNumber = user.tabletNumber
                // A null or empty tablet number falls back to the device model, then to an empty
                // string.
                if (tabletNumber == null || tabletNumber.isEmpty()) {
                    tabletNumber = Build.MODEL
                    if (tabletNumber == null) {
                        tabletNumber = ""
                    }
                }
                val userDataObject = UserDataObject(
                    user.token?: "",
                    user.jmenoId?: "",
                    tabletNumber,
                    user.sapid?: "",
                    user.firebaseToken
                )
                this.userDataObject = userDataObject
                // Cleared only after a complete object is built, so a load that finds no user is
                // retried.
                reloadUser = false
                u_2.t("userDataObject name ", this.userDataObject.driverIc, Logger, "ETDRepository")
            }
        }
    }

    override fun reloadUserObject() {
        Logger.i("ETDRepository", "reloadUserObject called")

        // Only marks the cache stale; the database is read on the next loadUserFromDatabase().
        reloadUser = true
    }

    suspend fun <T : Any> safeApiCall(body: suspend () -> T): NetworkResult<T> {
        return try {
            NetworkResult.Success(body())
        } catch (e: HttpException) {
            log("HttpException ${e.message()}")
            // 401 becomes the fixed text "UNAUTHORIZED" so callers can match on it; other HTTP
            // errors carry their message.
            if (e.code() == 401) {
                NetworkResult.Failure("UNAUTHORIZED")
            } else {
                NetworkResult.Failure(e.message())
            }
        } catch (e: Exception) {
            log("Exception ${e.message}")
            NetworkResult.Failure(e.message ?: "Unknown error")
        }
    }

    /**
     * No try here: network and database errors propagate to the caller, unlike the list getters.
     */
    override suspend fun sendActivationGetRequest(
        trainNumber: Int,
        validForDay: Long
    ): ActivationResponse? = withContext(Dispatchers.IO) {
        loadUserFromDatabase()

        log("Sending data get activation request for: $trainNumber with validForDay: ${b_2.l0(validForDay)}")

        val response: ActivationResponse = apiService.requestActivationAsync(
            null,
            null,
            null,
            trainNumber.toString(),
            null,
            b_2.l0(validForDay),
            false,
            false
        ).await()
        log("Response = 200 number of activations: ${response.activations.size}")
        return@withContext response
    }
}
