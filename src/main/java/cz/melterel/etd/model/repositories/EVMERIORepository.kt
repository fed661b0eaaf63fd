package cz.melterel.etd.model.repositories

import android.os.Build
import android.util.Log
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.database.daos.UserDao
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.requests.RequestFactory
import cz.melterel.etd.model.network.response.EtcsHeaderResponse
import cz.melterel.etd.model.network.response2.BrakeItemExtractedData
import cz.melterel.etd.model.network2.requests.CheckVersionRequest
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.model.openid.ConfigBody
import cz.melterel.etd.model.openid.JwtTokenBody
import cz.melterel.etd.model.openid.TokenRequestBody
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import encoding.encodeToBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.registration2.RegistrationKeyStore
import trackloader.createDefaultItems
import spo.model.SpoTrackline

class EVMERIORepository(
    private val apiService: EvmerioAPI,
    private var userDao: UserDao,
    private val registrationKeyHolder: RegistrationKeyStore,
) : IETDRepository {

    private var reloadUser: Boolean = false
    lateinit var userDataObject: UserDataObject
    private var lastMoveSend: Long = 0L

    // True when nothing was sent yet or the last send is at least 500 ms old
    private fun checkSendTime(): Boolean =
        if (lastMoveSend == 0L) true else {
            // Example: last send at 10_000 ms and now 10_500 gives 10_000 > 10_000, which is
            // false, so sending is allowed.
            !(lastMoveSend > (System.currentTimeMillis() - 500))
        }

    private var test: String = ""
    init {
        // Identity hashes show whether separate instances or dependencies were created.
        Log.d(
            "ETDRepository",
            "is init- ${System.identityHashCode(this)} - ${System.identityHashCode(this.userDao)} - ${System.identityHashCode(this.registrationKeyHolder)} - ${System.identityHashCode(this.apiService)}"
        )
    }

    private fun log(log: String) {
        Logger.i("EVMERIO_REPOSITORY", log)
    }

    override suspend fun getAcquaintanceByUser(
        lastName: String,
        firstName: String,
        userid: String,
        timeFrom: Long,
        timeTo: Long
    ): ZobAcquaintanceData {
        // Names are trimmed and the user id is also lowercased before each value is
        // Base64-encoded.
        return apiService.requestBrakeByUser(
            firstName.trim().encodeToBase64(),
            lastName.trim().encodeToBase64(),
            userid.trim().lowercase().encodeToBase64(),
            timeFrom,
            timeTo
        )
            .await()
    }

    override suspend fun getAcquaintanceByTrain(train: Int, validFrom: Long): ZobAcquaintanceData {
        return apiService.requestBrakeByTrain(
            train,
            validFrom
        ).await()
    }

    override suspend fun checkIsSameVersionOnServer(actualFileName: String, size: Long): Boolean {
        return run {
            try {
                val request = CheckVersionRequest(actualFileName, size)

                val response = apiService.sendVersionCheck(request)

                log("checkIsSameVersionOnServer return with code : ${response.code}")

                // Only HTTP 200 means the server has the same file; any other code, or an
                // exception, returns false and the file is downloaded.
                if (response.code == 200) {
                    log("checkIsSameVersionOnServer returning true no download needed")
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                log("checkIsSameVersionOnServer exception: ${e.message}")
                false
            }
        }.also {
            // Runs for both the non-200 and the exception paths, so the download decision is
            // logged once.
            if (!it) {
                log("checkIsSameVersionOnServer returning false - file will be downloaded")
            }
        }
    }

    override suspend fun downloadETCSData(fileSize: String): EtcsHeaderResponse {
        val response = apiService.getEtcsData(
            fileSize,
            false,
            true
        )
        return response
    }

    override suspend fun downloadTracks(): List<SpoTrackline?> {
        return try {
            // Any failure while building the items yields an empty list instead of propagating.
            createDefaultItems()
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getJwtToken(jwtToken: String): JwtTokenBody {
        return apiService.getJwtToken(TokenRequestBody(jwtToken)).await()
    }

    override suspend fun getJWTConfig(): ConfigBody {
        // The database read and the network call both run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            apiService.getJwtConfig().await()
        }
    }

    override suspend fun downloadETCSMetaData(fileSize: String): EtcsHeaderResponse {
        val response = apiService.getEtcsData(
            fileSize
        )
        return response
    }

    override suspend fun loadUserFromDatabase() {
        // Reloads when a reload was requested, when no user has been loaded yet, or when the
        // loaded user has an empty id.
        if (reloadUser || !this::userDataObject.isInitialized || userDataObject.userId.isEmpty()) {
            // Captured before clearing so the request is consumed by this call, even if the
            // database returns no rows.
            val forceReload = reloadUser
            reloadUser = false
            val latest = userDao.getAllUsers()
            if (latest.isNotEmpty()) {
                // The first row returned is treated as the current user.
                val latestUser = latest[0]
                var tablet = latestUser.tabletNumber
                // Falls back to the device model when no tablet number is stored.
                if (tablet.isNullOrEmpty()) {
                    tablet = Build.MODEL
                }
                if (forceReload && latestUser != null) {
                    userDataObject = UserDataObject(
                        latestUser.token.orEmpty(),
                        latestUser.jmenoId.orEmpty(),
                        tablet.orEmpty(),
                        latestUser.sapid.orEmpty(),
                        latestUser.firebaseToken.orEmpty()
                    )
                }

            }
        }
    }

    override suspend fun forceLoadUserFromDatabase() {
        // Overwrites userDataObject whenever a row exists, regardless of reloadUser.
        val latest = userDao.getAllUsers()
        if (latest.isNotEmpty()) {
            val latestUser = latest[0]
            var tablet = latestUser.tabletNumber
            if (tablet.isNullOrEmpty()) {
                tablet = Build.MODEL
            }

            userDataObject = UserDataObject(
                latestUser.token.orEmpty(),
                latestUser.jmenoId.orEmpty(),
                tablet.orEmpty(),
                latestUser.sapid.orEmpty(),
                latestUser.firebaseToken
            )
        }
    }

    override suspend fun getLineNamesForFile(filename: TTPRequestFilePart): List<String>? {
        return try {
            // The request is built from userDataObject, so load it first; if it is still
            // uninitialized, the access throws and this returns null.
            loadUserFromDatabase()
            val request = RequestFactory.getTTPRequest(userDataObject, filename)
            log("getLineNamesForFile called with filename: $request")
            apiService.getLineNamesForFile(request).payload.ttpFiles.toMutableList()
        } catch (e: Exception) {
            log("getLineNamesForFile failed: ${e.message}")
            null
        }
    }

    override suspend fun downloadBrakeExtractedData(fileSize: String): List<BrakeItemExtractedData> {
        return listOf(
            BrakeItemExtractedData(
                trainNumber = 110,
                validFrom = 160,
                trainWeight = "456321564"
            )
        )
    }

}
