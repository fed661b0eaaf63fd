/*
 * Wraps the remote railway-service API for the rest of the app, turning simple calls into requests
 * and returning parsed responses, failure results or thrown exceptions. Most methods first call
 * loadUserFromDatabase on the IO dispatcher so the shared userDataObject holds the driver IC,
 * token, device serial and Firebase token taken from the first stored user row. reloadUserObject
 * only raises a flag, and the next loadUserFromDatabase call then rebuilds that object. Some
 * methods also read and write the registration key in registrationKeyHolder, and sendMove keeps a
 * timestamp so moves are throttled. Errors are handled three ways: some methods wrap the call in
 * safeApiCall and return NetworkResult, some catch and return null, false or an empty list, and
 * the rest let exceptions reach the caller.
 */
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
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.model.database.tables.NotificationResultRequest
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.network.ActivationResponse
import cz.melterel.etd.model.network.formatValidForDay
import unnamed.NameWasEnhancedPair
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.requests.EtdRequest
import cz.melterel.etd.model.network.requests.RensatorDelete
import cz.melterel.etd.model.network.requests.RensatorDeleteEnhanced
import cz.melterel.etd.model.network.requests.RequestConfirmationDataIS
import cz.melterel.etd.model.network.requests.bodies.DataTimeTableRequestHV
import cz.melterel.etd.model.network.requests.bodies.DataTrainRequest
import cz.melterel.etd.model.network.requests.bodies.Rensator
import cz.melterel.etd.model.network.response.Confirmation1Response
import cz.melterel.etd.model.network.response.Confirmation2Response
import cz.melterel.etd.model.network.response.DataTimeTableResponse
import cz.melterel.etd.model.network.response.DataTrainResponse
import cz.melterel.etd.model.network.response.FileResponse
import cz.melterel.etd.model.network.response.GetAllTrainsBody
import cz.melterel.etd.model.network.response.GetAllTrainsResponse
import cz.melterel.etd.model.network.response.MapResponse
import cz.melterel.etd.model.network.response.NotificationReceivedRequest
import cz.melterel.etd.model.network.response.OpenRensatorRequest
import cz.melterel.etd.model.network.response.OpenRensatorResponse
import cz.melterel.etd.model.network.response.QuiteNotificationRequest
import cz.melterel.etd.model.network.response.QuiteNotificationResponse
import cz.melterel.etd.model.network.response.RegistrationRensatorRequest
import cz.melterel.etd.model.network.response.RegistrationRequest
import cz.melterel.etd.model.network.response.RegistrationResponse
import cz.melterel.etd.model.network.response.RegistrationTrainDriverResponse
import cz.melterel.etd.model.network.response.StationData
import cz.melterel.etd.model.network.response.StationDataResponse
import cz.melterel.etd.model.network.response.TrainMoveRequest
import cz.melterel.etd.model.network.response.UpdateNotificationRequest
import cz.melterel.etd.model.network.response.UpdateNotificationResponse
import cz.melterel.etd.model.network.response.UpdateStateRequest
import cz.melterel.etd.model.network.response.VVRensatorBodyRequest
import cz.melterel.etd.model.network.response.VVRensatorResponse
import cz.melterel.etd.model.network.response.ZobRensatorBodyRequest
import cz.melterel.etd.model.network.response.ZobRensatorResponse
import cz.melterel.etd.model.network.response2.Brake
import cz.melterel.etd.model.network.response2.BrakeItem
import cz.melterel.etd.model.network.response2.DataTimetableResponseIS
import cz.melterel.etd.model.network.response2.FileResponseIS
import cz.melterel.etd.model.network.response2.TrainStatementItem
import cz.melterel.etd.model.network.response2.TrainStatementItems
import cz.melterel.etd.model.network.validator.RequestValidator
import cz.melterel.etd.model.network2.requests.ConfirmRequestIS
import cz.melterel.etd.model.network2.requests.ConfirmationRequestHV
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.network2.requests.RequestDataTimetableBody
import cz.melterel.etd.model.network2.requests.RequestFile
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity
import exceptions.CodedException
import exceptions.RegistrationException
import exceptions.ValidationException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response

class EVMERIORepository(
    private val apiService: EvmerioAPI,
    private var userDao: UserDao,
    private val registrationKeyHolder: RegistrationKeyStore,
) : IETDRepository {

    /**
     * Set by reloadUserObject and cleared only after a successful rebuild. If the user table is
     * empty, it stays true and userDataObject is left as it was.
     */
    private var reloadUser: Boolean = false
    /**
     * Filled only by loadUserFromDatabase or forceLoadUserFromDatabase, and only when at least one
     * user row exists. Reading it before then throws UninitializedPropertyAccessException, which
     * is why several methods check isInitialized after loading.
     */
    lateinit var userDataObject: UserDataObject
    /**
     * Epoch milliseconds of the last move actually handed to the API. The value 0 means no move
     * was sent yet.
     */
    private var lastMoveSend: Long = 0L

    // True when nothing was sent yet or the last send is at least 500 ms old
    private fun checkSendTime(): Boolean =
        if (lastMoveSend == 0L) true else {
            // Example: with lastMoveSend = 10_000 at time 10_300, the check is 10_000 > 9_800,
            // which is true, so the result is false and sending is blocked. At 10_600 the check is
            // 10_000 > 10_100, which is false, so the result is true.
            !(lastMoveSend > (System.currentTimeMillis() - 500))
        }

    private var test: String = ""
    init {
        // Logs the identity hash of this instance and of each injected collaborator, so the logs
        // show whether the same instances are shared across the app.
        Log.d(
            "ETDRepository",
            "is init- ${System.identityHashCode(this)} - ${System.identityHashCode(this.userDao)} - ${System.identityHashCode(this.registrationKeyHolder)} - ${System.identityHashCode(this.apiService)}"
        )
    }

    /**
     * Gives every repository log line one tag. A few methods call Logger directly with other tags.
     */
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
        // The arguments go to the API in first-name, last-name order, although the parameters are
        // declared last name first. Each value is trimmed and Base64-encoded, and the user id is
        // lowercased before encoding, so " AB1 " is sent as the encoding of "ab1". Failures
        // propagate to the caller.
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
        // Train number and validity start are passed through unchanged, and the awaited result or
        // exception reaches the caller.
        return apiService.requestBrakeByTrain(
            train,
            validFrom
        ).await()
    }

    override suspend fun checkIsSameVersionOnServer(actualFileName: String, size: Long): Boolean {
        // Gives true only for HTTP code 200, meaning the server copy matches. Any other code or
        // any exception gives false, so a failed check leads the caller to download the file.
        return run {
            try {
                val request = CheckVersionRequest(actualFileName, size)

                val response = apiService.sendVersionCheck(request)

                log("checkIsSameVersionOnServer return with code : ${response.code}")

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
            // Logs the download decision once for either false path, whether it came from a
            // non-200 code or an exception.
            if (!it) {
                log("checkIsSameVersionOnServer returning false - file will be downloaded")
            }
        }
    }

    override suspend fun downloadETCSData(fileSize: String): EtcsHeaderResponse {
        // Sends two extra positional flags, false and true, that downloadETCSMetaData leaves at
        // the API defaults. Those flags are the only difference between the two methods.
        val response = apiService.getEtcsData(
            fileSize,
            false,
            true
        )
        return response
    }


    override suspend fun getJwtToken(jwtToken: String): JwtTokenBody {
        // Does not load the user first; the token string from the caller is wrapped in
        // TokenRequestBody as is.
        return apiService.getJwtToken(TokenRequestBody(jwtToken)).await()
    }

    override suspend fun getJWTConfig(): ConfigBody {
        // Loads the user before fetching the config, so calls made after this one find
        // userDataObject already filled.
        return withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            apiService.getJwtConfig().await()
        }
    }

    override suspend fun downloadETCSMetaData(fileSize: String): EtcsHeaderResponse {
        // Same endpoint as downloadETCSData, but only fileSize is given and the other parameters
        // keep their API defaults.
        val response = apiService.getEtcsData(
            fileSize
        )
        return response
    }


    override suspend fun forceLoadUserFromDatabase() {
        // Rebuilds userDataObject from the first row whatever reloadUser or dataOk() say. It does
        // not clear reloadUser, so a pending reload still runs on the next loadUserFromDatabase
        // call. With no rows, nothing changes.
        val latest = userDao.getAllUsers()
        if (latest.isNotEmpty()) {
            val latestUser = latest[0]
            var tablet = latestUser.tabletNumber
            // A null or empty stored tablet number is replaced by the device model name.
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
        // Any exception, including one from loading the user or from an uninitialized
        // userDataObject, is logged and turned into null, so null means the request failed.
        return try {
            loadUserFromDatabase()
            val request = RequestFactory.getTTPRequest(userDataObject, filename)
            log("getLineNamesForFile called with filename: $request")
            // Returns a mutable copy of the server's file list, whereas getLineNamesForFileV2
            // returns the list unchanged.
            apiService.getLineNamesForFile(request).payload.ttpFiles.toMutableList()
        } catch (e: Exception) {
            log("getLineNamesForFile failed: ${e.message}")
            null
        }
    }


    override suspend fun getLineNamesForFileV2(part: TTPRequestFilePart): List<String>? {
        // Builds the same request as getLineNamesForFile and gives the same null on any exception.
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

    override suspend fun getLineNamesForHVFileV2(hv: FileRequestHv): List<String>? {
        // Does not load the user: the FileRequestHv comes ready-made from the caller and goes to
        // the HV TTP endpoint. Any failure returns null.
        return try {
            log("getLineNamesForFile called with filename: ${hv.file_name}")
            val response = apiService.requestFileTTP(hv)
            response.payload.ttpFiles
        } catch (e: Exception) {
            log("getLineNamesForFile failed: ${e.message}")
            null
        }
    }

    override suspend fun getNotesToNotDisplay(): List<String> {
        // A failed call and a server answer with no notes both end as an empty list, so callers
        // cannot tell them apart.
        try {
            val result = apiService.getNotesToNotDisplay()
            return result.undisplayedNotes
        } catch (e: Exception) {

        }
        return listOf()
    }

    override suspend fun getTrackQualifiers(): List<String> {
        // Same pattern as getNotesToNotDisplay: any exception is swallowed and the method returns
        // an empty list.
        try {
            val result = apiService.getTrackSectionQualifier()
            return result.trackSectionQualifier
        } catch (e: Exception) {

        }
        return listOf()
    }

    override suspend fun loadUserFromDatabase() {
        // Reloads in three cases: nothing was loaded yet, reloadUser was raised, or dataOk()
        // rejects the current object. Otherwise the cached object is kept and the database is not
        // read.
        if (!this::userDataObject.isInitialized || reloadUser || !userDataObject.dataOk()) {
            Logger.i("ETDRepository", "data for requests not filled relading user from database")
            val users: List<UserEntity> = userDao.getAllUsers()
            if (users.isNotEmpty()) {
                val user = users[0]
                var tabletNumber = user.tabletNumber
                // An empty or null tablet number falls back to Build.MODEL, and then to an empty
                // string if that is also null, so deviceSn is never null.
                if (tabletNumber == null || tabletNumber.isEmpty()) {
                    tabletNumber = Build.MODEL
                    if (tabletNumber == null) {
                        tabletNumber = ""
                    }
                }
                // Null token, jmenoId and sapid become empty strings, while the Firebase token
                // stays nullable. That is why registration methods check it with isNullOrEmpty
                // before use.
                val userDataObject = UserDataObject(
                    user.token?: "",
                    user.jmenoId?: "",
                    tabletNumber,
                    user.sapid?: "",
                    user.firebaseToken
                )
                this.userDataObject = userDataObject
                // Cleared only here, after the object is replaced, so an empty table keeps the
                // reload pending.
                reloadUser = false
                Logger.d("ETDRepository", "userDataObject name " + this.userDataObject.driverIc)
            }
        }
    }

    override fun reloadUserObject() {
        Logger.i("ETDRepository", "reloadUserObject called")

        // Does not touch the database; the reload happens lazily on the next method that calls
        // loadUserFromDatabase.
        reloadUser = true
    }

    /**
     * Runs the call and wraps its value in Success. Retrofit's HttpException with code 401 becomes
     * Failure("UNAUTHORIZED") so callers can detect an expired login, other HTTP errors carry the
     * HTTP message, and any other exception carries its message or "Unknown error".
     */
    suspend fun <T : Any> safeApiCall(body: suspend () -> T): NetworkResult<T> {
        return try {
            NetworkResult.Success(body())
        } catch (e: HttpException) {
            log("HttpException ${e.message()}")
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

    override suspend fun sendActivationGetRequest(
        trainNumber: Int,
        validForDay: Long
    ): ActivationResponse? = withContext(Dispatchers.IO) {
        loadUserFromDatabase()

        // formatValidForDay turns the epoch value into the text used both in this log line and in
        // the request.
        log("Sending data get activation request for: $trainNumber with validForDay: ${formatValidForDay(validForDay)}")

        // Only the content type, train number as a string and formatted day are filled. The other
        // slots are null or false, and any HTTP or network failure propagates from await.
        val response: ActivationResponse = apiService.requestActivationAsync(
            "application/json",
            null,
            null,
            trainNumber.toString(),
            null,
            formatValidForDay(validForDay),
            false,
            false
        ).await()
        log("Response = 200 number of activations: ${response.activations.size}")
        return@withContext response
    }


    override suspend fun sendBugReport(dto: BugReportDTO): NetworkResult<Unit> {
        // Both catch branches produce a Failure whose message starts with "Chyba: ". Success is
        // returned only after the send call returns normally.
        return try {
            apiService.sendBugReports(dto)
            log("sendBugReport  called${dto.email}")
            NetworkResult.Success(Unit)
        } catch (e: HttpException) {
            NetworkResult.Failure("Chyba: ${e.message}")
        } catch (e: Exception) {
            NetworkResult.Failure("Chyba: ${e.message}")
        }
    }


    /** Odešle zrušení registrace zařízení k odběru push notifikací.
     *
     * @param train_number číslo vlaku
     * @param pa_ident id stanice
     * */
    override suspend fun sendCancelRegistration(
        train_number: String,
        pa_ident: String,
        file_name: String,
        company: String,
        onlyWatcher: Boolean
    ) {
        // The isInitialized check follows loading because loading leaves the object unset when no
        // user row exists.
        withContext(Dispatchers.IO) {
            loadUserFromDatabase()

            if (!::userDataObject.isInitialized) throw Exception("userDataObject is not initialized ")
            val firebaseToken = userDataObject.firebaseToken
            // A null or empty Firebase token stops the request before any network call.
            if (firebaseToken.isNullOrEmpty()) throw Exception("Firebase token not found")

            log("Sending cancel registration")
            val response = apiService.sendRemoveRegistrationAsync(
                body = RegistrationRequest(
                    driver_ic = userDataObject.driverIc,
                    user_token = firebaseToken,
                    device_sn = userDataObject.deviceSn,
                    train_number = train_number,
                    pa_ident = pa_ident,
                    file_name = file_name,
                    company = company,
                    onlyWatcher = onlyWatcher,
                    registrationKey = registrationKeyHolder.getRegistrationKey()
                )
            ).await()


            // Any code other than 200 is thrown as a plain Exception carrying the code.
            if (response.code != 200) {
                throw Exception("Request code:  ${response.code}")
            }
        }
    }


    /** Sestaví dotaz pro zdroj typu IS pomocí [RequestFactory], ověří ho a odešle.
     * @param requestConfirmationData data pro dotaz
     * */
    override suspend fun sendConfirmRequestToIS(requestConfirmationData: RequestConfirmationDataIS): Confirmation2Response {
        return withContext(Dispatchers.IO)
        {
            log("Sending ConfirmRequest to IS")
            loadUserFromDatabase()
            // RequestFactory combines the cached user data with the caller's data. The validator
            // runs before the request is logged or sent.
            val confirmRequest =
                RequestFactory.getConfirmRequest(userDataObject, requestConfirmationData)
            RequestValidator.validateRequest(confirmRequest)
            log("Request = $confirmRequest")
            // The cast assumes the factory put a ConfirmRequestIS in the body; any other type
            // throws ClassCastException. A failed call propagates from await.
            val response = apiService.requestConfirmAsync((confirmRequest.body as ConfirmRequestIS)).await()
            log("Response = $response")
            return@withContext response

        }

    }


    override suspend fun sendConfirmationRequestHV(confirmationRequestHV: ConfirmationRequestHV): NetworkResult<Confirmation1Response> {
        // Runs inside safeApiCall, so HTTP 401 becomes Failure("UNAUTHORIZED") and other errors
        // also become Failure instead of exceptions.
        return safeApiCall {

            log("sendDataTrainRequest called ")
            apiService.sendConfirmationRequest(confirmationRequestHV)
        }
    }


    override suspend fun sendCrossingRensator(request: NotificationResultRequest) {
        withContext(Dispatchers.IO)
        {
            loadUserFromDatabase()
            if (!::userDataObject.isInitialized) throw Exception("userDataObject is not initialized ")

            // Writes the driver IC into the caller's request object, so the caller sees the change
            // after return.
            request.driver_ic = userDataObject.driverIc
            // An empty driver IC, for example from a user row with a null jmenoId, fails with
            // ValidationException before sending.
            if (request.driver_ic.isEmpty()) throw ValidationException("driver ic is empty")

            log("sending crossing rensator: $request")
            val response = apiService.sendCrossingRensatorAsync(request).await()
            if (response.code == 200) {
                // OK
            } else {
                // Non-200 codes throw CodedException. When the response has messages, the first
                // one is added to the text.
                if (response.message.isNullOrEmpty()) {
                    log("Chyba: response code: " + response.code)
                    throw CodedException("Chyba: response code: " + response.code)
                } else {
                    log("Chyba: response code: " + response.code + " zpráva: " + response.message[0])
                    throw CodedException(
                        "Chyba: response code: " + response.code + " zpráva: " + response.message[0]
                    )
                }


            }
        }
    }

    override suspend fun sendDataTimeTableRequest(requestTimetableData: DataTimeTableRequestHV): NetworkResult<DataTimeTableResponse> {
        // Wrapped in safeApiCall; failures come back as NetworkResult.Failure.
        return safeApiCall {
            apiService.sendDataTimeTableRequest(requestTimetableData)
        }
    }


    override suspend fun sendDataTrainRequest(request: DataTrainRequest): NetworkResult<DataTrainResponse> {
        // Same error mapping as the other safeApiCall wrappers.
        return safeApiCall {
            log("sendDataTrainRequest called ")
            apiService.sendDataTrainRequest(request)
        }
    }
    override suspend fun sendFileOpened(file: String, isFileEnriched: Boolean?, fileVersion: Long?){
        // userDataObject is read without an isInitialized check, so with no stored user this
        // throws UninitializedPropertyAccessException.
        withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            log("Sending send file open with filename: $file")
            val request = OpenRensatorRequest(
                driver_ic = userDataObject.driverIc,
                file_name = file,
                isFileEnriched = isFileEnriched,
                fileVersion = fileVersion
            )

            // The response is only logged and no status is checked; only exceptions from await
            // signal failure.
            val response = apiService.sendOpenRensatorAsync(request).await()

            log("Opened file response: $response")
        }
    }
    override suspend fun sendFileRequestEnhancedToIS(fileUrl: String, transaction_id: String, trainNumber: Int, validForDate: Long, paIdent: String): FileResponseIS {
        return withContext(Dispatchers.IO) {
            log("Sending FileRequestEnhancedToIS to IS")

            loadUserFromDatabase()
            // Builds the same request as sendFileRequestToIS. The two methods differ only in the
            // endpoint called.
            val request = RequestFactory.getFileRequestToIS(userDataObject, fileUrl, transaction_id, trainNumber,validForDate, paIdent)
            RequestValidator.validateRequest(request)

            Logger.i("ETD_REPOSITORY", "Request = $request")


            // Uses the enhanced V2 file endpoint. The cast requires the factory body to be a
            // RequestFile.
            val response = apiService.requestFileEnhancedV2Async(request.body as RequestFile).await()
            log("Response = $response")

            response
        }
    }

    override suspend fun sendFileRequestToEnrichedHv(request: FileRequestHv, v2: Boolean): NetworkResult<FileResponse> {
        // Wrapped in safeApiCall and sent to the enriched HV endpoint.
        return safeApiCall {
            apiService.requestFileEnrichedHV(request)
        }
    }

    override suspend fun sendFileRequestToHv(request: FileRequestHv, v2: Boolean): NetworkResult<FileResponse> {
        // Same as sendFileRequestToEnrichedHv but calls the plain HV endpoint.
        return safeApiCall {
            apiService.requestFileHV(request)
        }
    }

    override suspend fun sendFileRequestToIS(fileUrl: String, transaction_id: String, trainNumber: Int, validForDate: Long, paIdent: String): FileResponseIS {
        return withContext(Dispatchers.IO) {
            log("Sending FileRequest to IS")

            loadUserFromDatabase()
            // The validator is called on the built request before anything is sent.
            val request = RequestFactory.getFileRequestToIS(userDataObject, fileUrl, transaction_id, trainNumber, validForDate, paIdent)
            RequestValidator.validateRequest(request)

            Logger.i("ETD_REPOSITORY", "Request = $request")

            // Uses the plain V2 file endpoint, and failures propagate from await.
            val response = apiService.requestFileAsyncV2(request.body as RequestFile).await()
            log("Response = $response")

            response
        }
    }
    override suspend fun sendGetAllStationData(): List<StationDataResponse> {
        return withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            var response = emptyList<StationDataResponse>()

            // Throws when no user row could be loaded.
            if (!this@EVMERIORepository::userDataObject.isInitialized) {
                throw Exception("userDataObject is not initialized ")
            }

            response
        }
    }


    override suspend fun sendGetTrainStatementRequest(trIdent: String, valid: Boolean): TrainStatementItems {
        return withContext(Dispatchers.IO){
            log("Requesting (GetTrainStatementRequest) brake file with tr_ident = $trIdent")
            loadUserFromDatabase()
            // Loads the user although the request uses only the transport ID and the valid flag.
            return@withContext apiService.requestGetTrainStatementAsync(
                trainTransportID = trIdent,
                valid = valid
            ).await().also {
                log("Response received")
            }
        }
    }

    override suspend fun sendGetTrainStatementItemRequest(id: Long): TrainStatementItem {
        // Fetches a single statement item by id; failures propagate from await.
        return withContext(Dispatchers.IO){
            log("Requesting train statement item with id = $id")
            loadUserFromDatabase()
            return@withContext apiService.requestGetTrainStatementItemAsync(
                id = id
            ).await().also {
                log("Response received")
            }
        }
    }

    override suspend fun sendGetBrakeRequest(
        trIdent: String,
        valid: Boolean
    ): Brake {
        return withContext(Dispatchers.IO){
            log("Requesting brake (GetBrakeRequest) file with tr_ident = $trIdent")
            loadUserFromDatabase()
            // Unlike the train statement request, this one also sends the cached driver IC.
            return@withContext apiService.requestBrakeAsync(
                trainTransportID = trIdent,
                valid = valid,
                driverIc = userDataObject.driverIc
            ).await().also {
                log("Response received - OK")
            }
        }
    }

    override suspend fun sendGetBrakeItemRequest(id: Long): BrakeItem {
        return withContext(Dispatchers.IO){
            // Fetches a single brake item by id after loading the user.
            loadUserFromDatabase()
            log("Requesting brake (GetBrakeRequest) file with id = $id")
            return@withContext apiService.requestBrakeItemAsync(
                id = id
            ).await().also {
                log("Response received")
            }
        }
    }

    override suspend fun sendISDataTimeTableRequest(
        paIdent: String,
        trIdent: String,
        validForDay: Long,
        isCache: Boolean
    ): DataTimetableResponseIS {
        return withContext(Dispatchers.IO){
            log("Sending DataTimeTableRequest for XML to IS")
            loadUserFromDatabase()
            // The caller's isCache flag is passed as isTTP, and validForDay becomes the start time
            // of the timetable window.
            val request = RequestFactory.getISDataTimeTableXMLRequest(
                userData = userDataObject,
                pa_ident = paIdent,
                trIdent = trIdent,
                startTimeFrom = validForDay,
                isTTP = isCache
            )
            log("Request = $request")

            // The cast requires the factory body to be a RequestDataTimetableBody.
            return@withContext apiService.requestDataTimetableISAsync(
                request = request.body as RequestDataTimetableBody
            ).await().also { log("Response = $it") }
        }
    }

    override suspend fun sendGetStationData(id: String): List<StationData> {
        return withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            // Throws when no user row was available to load.
            if(!::userDataObject.isInitialized){
                throw java.lang.Exception("userDataObject is not initialized ")
            }
            val response = apiService.getStationDataAsync(
                stationNumber = id,
            ).await()

            // A null station list in the response becomes an empty list.
            return@withContext response.stationData ?: listOf()
        }
    }

    override suspend fun sendGetAllTrainRequest(): GetAllTrainsResponse {
        return withContext(Dispatchers.IO){
            loadUserFromDatabase()
            if(!::userDataObject.isInitialized){
                throw java.lang.Exception("userDataObject is not initialized ")
            }
            log("Sending getAllTrainsRequest")
            // Only the driver IC goes in the body. The awaited train list is wrapped in
            // GetAllTrainsResponse.
            val body = GetAllTrainsBody(
                driver_ic = userDataObject.driverIc
            )
            return@withContext GetAllTrainsResponse(
                trains = apiService.getAllMovesAsync(body).await().also {
                    log("Response: $it")
                }
            )
        }
    }

    override suspend fun sendISDataTimeTableRequestPDF(
            paIdent: String,
            trIdent: String,
            validForDay: Long
    ) = withContext(Dispatchers.IO) {
        log("Sending DataTimeTableRequest for PDF to IS")
        loadUserFromDatabase()
        // Uses the PDF request factory but the same IS timetable endpoint as the XML variant.
        val request = RequestFactory.getISDataTimeTablePDFRequest(
                userData = userDataObject,
                pa_ident = paIdent,
                trIdent = trIdent,
                startTimeFrom = validForDay
        )
        log("Request = ${request}")

        val response = apiService.requestDataTimetableISAsync(request = request.body as RequestDataTimetableBody).await()
        log("Response = $response")
        response
    }

    override suspend fun sendMove(latitude: Double,
                                  longitude: Double,
                                  tudu: String,
                                  isStationTudu: Boolean,
                                  speed: Long) = withContext(Dispatchers.IO) {
        log("Sending move request for position: " +
                "$latitude : $longitude " +
                "TUDU: $tudu " +
                "isStationTudu: $isStationTudu " +
                "speed: $speed"
        )
        // Throttled first, before the tudu check and before any database access. A skipped send
        // returns null, not an error.
        if (!checkSendTime()) {
            log("Last request was send before 1500ms - cancelling sending")
            return@withContext null
        }
        // Moves without a tudu value are dropped and return null.
        if (tudu.isEmpty()) {
            log("tudu is empty - cancelling sending")
            return@withContext null
        }
        loadUserFromDatabase()
        val trainMoveRequest = TrainMoveRequest(
                driver_ic = userDataObject.driverIc,
                lng = longitude,
                lat = latitude,
                registrationKey = registrationKeyHolder.getRegistrationKey(),
                isStationTudu = isStationTudu,
                tudu = tudu,
                speed = speed
        )
        // The timestamp is taken before the network call, so a failed send still blocks the next
        // move for 500 ms.
        lastMoveSend = System.currentTimeMillis()
        val response = apiService.sendMoveV3Async(body = trainMoveRequest).await()
        log("Move response $response")
        // HTTP 400 becomes CodedException("Kod: 400", 0), other non-200 codes a plain Exception,
        // and a 200 response is returned.
        if (response.code != 200) if (response.code == 400) throw CodedException("Kod: 400", 0) else throw Exception("Request failed code: ${response.code}")
        response
    }

    override suspend fun sendNotificationReceived(id: Int, date: Long) {
        withContext(Dispatchers.IO) {
            log("Sending notification received request")
            loadUserFromDatabase()
            // The pattern has no seconds, and the Z is a literal letter: the time is formatted in
            // the formatter's default time zone. With a UTC default, date 0 becomes
            // "1970-01-01T00:00Z".
            val dateString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.GERMAN).format(date)
            // The response is only logged; failures come only from await exceptions.
            val response = apiService
                    .sendNotificationReceivedAsync(
                            body = NotificationReceivedRequest(
                                    idNotification = id,
                                    dateTimeOfReceive = dateString
                            )
                    ).await()
            log("Response = $response")
        }
    }

    override suspend fun sendQuiteNotification(latitude: Double,
                                               longitude: Double,) = withContext(Dispatchers.IO) {
        log("Sending sendQuiteNotification request for position: " +
                "$latitude : $longitude "
        )

        loadUserFromDatabase()
        val QuiteNotificationRequest = QuiteNotificationRequest(
            driver_ic = userDataObject.driverIc,
            lng = longitude,
            lat = latitude,
            registrationKey = registrationKeyHolder.getRegistrationKey(),
        )

        val response = apiService.sendQuiteNotificationAsync(body = QuiteNotificationRequest).await()
        log("Quite notification response $response")
        // HTTP 400 becomes CodedException with code 0, other non-200 codes a plain Exception.
        if (response.code != 200) if (response.code == 400) throw CodedException("Kod: 400", 0) else throw Exception("Request failed code: ${response.code}")
        response
    }

    override suspend fun sendRensator(
            idHistory: Long,
            fileName: String,
            isFileEnriched: Boolean?
    ) {
        withContext(Dispatchers.IO) {
            log("Sending Rensator")
            loadUserFromDatabase()
            // idHistory is sent as the file version, and a null isFileEnriched is sent as false.
            val request = RequestFactory.getRensatorRequest(
                    userData = userDataObject,
                    fileName = fileName,
                    fileVersion = idHistory,
                    isFileEnriched = isFileEnriched ?: false
            )
            RequestValidator.validateRequest(request)
            log("Request = $request")
            // The response is only logged; the validator runs before this send.
            val response = apiService.sendRensatorAsync(body = request.body as Rensator).await()
            log("Response = $response")
        }
    }

    override suspend fun sendRensatorDelete(fileNames: List<String>): Response<Unit> = withContext(Dispatchers.IO) {
        log("Sending Rensator delete - number of files: $fileNames")
        loadUserFromDatabase()
        // Each file is given by name only. The retrofit Response comes back unchecked, so the
        // caller must inspect its status.
        val request = RequestFactory.getRensatorDeleteRequest(
                userData = userDataObject,
                fileNames = fileNames
        )
        log("Request = $request")
        val response = apiService.sendDeleteRensatorAsync(body = request.body as RensatorDelete).await()
        log("Rensator delete response: $response")
        response
    }


    override suspend fun sendRensatorDelete2(files: ArrayList<NameWasEnhancedPair>): Response<Unit> {
        return withContext(Dispatchers.IO) {
            log("Sending Rensator delete - number of files: ${files.size}")
            loadUserFromDatabase()
            // Takes name and enrichment pairs instead of bare names and uses the second delete
            // endpoint.
            val rensatorDeleteRequest: EtdRequest =
                RequestFactory.getRensatorDeleteRequestWithEnhanced(userDataObject, files)
            log("Request = $rensatorDeleteRequest")
            // The cast requires the factory body to be a RensatorDeleteEnhanced.
            val call = apiService.sendDeleteRensator2Async(rensatorDeleteRequest.body as RensatorDeleteEnhanced)
            val response = call.await()
            log("Rensator delete response: $response")
            return@withContext response
        }
    }

    override suspend fun sendRecords(l: List<SPORecordEntity>) {
    }

    override suspend fun sendRegistration(
        trainNumber: String,
        paIdent: String,
        fileName: String,
        company: String,
        onlyWatcher: Boolean
    ): RegistrationResponse {
        return withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            // Throws when no user row was available to load.
            if (!this@EVMERIORepository::userDataObject.isInitialized) {
                throw Exception("userDataObject is not initialized ")
            }
            val firebaseToken = userDataObject.firebaseToken
            if (firebaseToken.isNullOrEmpty()) throw Exception("Firebasetoken not found")
            // Logs only whether a registration key exists, never the key itself.
            Logger.d("regKeyHolder", "sending with key: " + if (registrationKeyHolder.getRegistrationKey() != null) "<hidden>" else "null")
            log("Sending reqistration request")
            val regRequest = RegistrationRequest(
                driver_ic = userDataObject.driverIc,
                user_token = firebaseToken,
                device_sn = userDataObject.deviceSn,
                train_number = trainNumber,
                pa_ident = paIdent,
                file_name = fileName,
                company = company,
                onlyWatcher = onlyWatcher,
                registrationKey = registrationKeyHolder.getRegistrationKey()
            )

            val regCall = apiService.sendRegistrationAsync(regRequest)
            val regResponse = regCall.await()

            // Only code 400 is turned into RegistrationException. Other codes fall through to the
            // key handling below.
            if (regResponse.code == 400)
                throw RegistrationException("Request code:  ${regResponse.code}")

            // A response without a registration key is returned as is, and no rensator is sent.
            val key = regResponse.registrationKey ?: return@withContext regResponse

            // The key is stored before the rensator call, so it stays stored even if that call
            // fails.
            registrationKeyHolder.setRegistrationKey(key)

            // Pairs the driver IC with the new key; a failure of this call propagates from await
            // after the key was stored.
            val rensatorRequest = RegistrationRensatorRequest(userDataObject.driverIc, key)
            log("Sending rensator with registration key")
            val rensatorCall = apiService.sendRegistrationRensatorAsync(rensatorRequest)
            val quitResponse = rensatorCall.await()
            // The rensator result is only logged; the registration response is returned whatever
            // it says.
            log("Sending rensator result: $quitResponse")
            return@withContext regResponse
        }
    }

    override suspend fun sendRegistrationQuiet(trainTransportId: String, quiet: Boolean) {
        withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            // Passes the transport ID, cached driver IC and quiet flag straight through. The
            // result is awaited but not inspected.
            val call = apiService.sendRegistrationQuiet(trainTransportId, userDataObject.driverIc, quiet)
            call.await()
        }
    }

    override suspend fun sendRegistrationTrainDriver(trIdent: String, isD3: Boolean): RegistrationTrainDriverResponse {
        return withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            // The factory builds the request from the cached user data, including the Firebase
            // token.
            val trainRegistrationRequest =
                RequestFactory.getRegistrationDriverRequest(userDataObject, trIdent, isD3)
            // Only a null token is rejected here; an empty token passes this check.
            trainRegistrationRequest.firebaseToken
                ?: throw Exception("Firebasetoken not found")


            log(
                "Sending RegistrationTrainDriver with: driver ic${trainRegistrationRequest.driverIc} " +
                        "trainIdent: ${trainRegistrationRequest.trainTransportID} isD3: ${trainRegistrationRequest.isD3} " +
                        "is token fill: ${trainRegistrationRequest.firebaseToken?.isNotEmpty()}"
            )
            // The first API parameter keeps its default value
            val call = apiService.requestRegistrationAsync(request = trainRegistrationRequest)
            return@withContext call.await()
        }
    }

    override suspend fun sendRemoveRegistrationTrainDriver(trIdent: String) {
        withContext(Dispatchers.IO) {
            log("Sending RemoveRegistrationTrainDriver")

            loadUserFromDatabase()
            // The factory builds the request, but only its transport ID and driver IC are sent
            // below.
            val trainUnregistrationRequest =
                RequestFactory.getRegistrationDeleteDriverRequest(userDataObject, trIdent)

            // Throws when the Firebase token is null or empty.
            userDataObject.firebaseToken
                .isNullOrEmpty().also {
                    if (it != false)
                        throw Exception("Firebase token not found")
                }

            // The first API parameter keeps its default value
            val call = apiService.removeTrainDriverRegistrationAsync(
                trainTransportID = trainUnregistrationRequest.trainTransportID,
                driverIc = trainUnregistrationRequest.driverIc
            )
            val response = call.await()
            // The code is only logged; a non-200 answer does not throw.
            if (response.code() == 200) {
                log("Send remove registration OK - code: ${response.code()}")
            } else {
                log("Send remove registration FAILED - code: ${response.code()}")
            }


        }
    }

    override suspend fun sendRenewRegistration(
        trainNumber: String,
        paIdent: String,
        fileName: String,
        company: String,
        onlyWatcher: Boolean
    ): RegistrationResponse =
        withContext(Dispatchers.IO) {
            // Same checks and request fields as sendRegistration, but the registration key is not
            // stored and no rensator is sent.
            loadUserFromDatabase()
            if (!::userDataObject.isInitialized) {
                throw Exception("userDataObject is not initialized ")
            }

            val firebaseToken = userDataObject.firebaseToken
            if (firebaseToken.isNullOrEmpty()) {
                throw Exception("Firebase token not found")
            }
            log("Sending renew registration")

            // The arguments are positional, so their order must match the RegistrationRequest
            // constructor.
            val request = RegistrationRequest(
                userDataObject.driverIc,
                firebaseToken,
                userDataObject.deviceSn,
                trainNumber,
                paIdent,
                fileName,
                company,
                onlyWatcher,
                registrationKeyHolder.getRegistrationKey()
            )

            val response = apiService.sendRenewRegistrationAsync(request).await()

            // Only code 400 throws; any other response is returned to the caller.
            if (response.code == 400) {
                throw RegistrationException("Request code:  ${response.code}")
            }

            response
        }

    override suspend fun sendState(state: Boolean) =
        withContext(Dispatchers.IO) {
            // Exceptions here, including a failed user load, are logged and not rethrown.
            try {
                loadUserFromDatabase()

                val request = UpdateStateRequest(
                    userDataObject.driverIc,
                    state
                )
                log("sending state " + request)


            } catch (e: Exception) {

                log("Send state failed: ${e.message}")
            }
        }

    override suspend fun sendUpdateNotificationStatus(
        lng: Double,
        lat: Double,
        notificationEnabled: Boolean
    ): UpdateNotificationResponse =
        withContext(Dispatchers.IO) {

            loadUserFromDatabase()

            // Throws when no user row was available to load.
            if (!::userDataObject.isInitialized) {
                throw Exception("userDataObject is not initialized ")
            }


            log("Sending update notification status")

            val request = UpdateNotificationRequest(
                userDataObject.driverIc,
                lng,
                lat,
                notificationEnabled
            )

            val response = apiService.sendUpdateNotificationStatusAsync(request).await()

            // 200 is logged, 400 becomes CodedException with code 0, and any other code becomes a
            // plain Exception.
            if (response.code == 200) {
                log("update notifcation response: 200 - ok")
            } else if (response.code == 400) {
                throw CodedException("Kod: 400", 0)
            } else throw Exception("Request failed code: ${response.code}")

            response
        }

    override suspend fun sendVVRensator(vvId: Long): VVRensatorResponse? {

        return withContext(Dispatchers.IO) {

            loadUserFromDatabase()

            log("Sending vv rensator with id: $vvId")

            // The rensator time is taken when the request is built, as epoch milliseconds.
            val request = VVRensatorBodyRequest(
                userDataObject.driverIc,
                System.currentTimeMillis()
            )

            // The id goes to the API as a string; failures propagate from await.
            val response =
                apiService.sendVVRensatorAsync(vvId.toString(), body = request).await()

            log("Sending vv rensator - Response: " + vvId)

            response
        }
    }

    /**
     * Unlike sendZobRensator, the time comes from the caller, and the response is only logged,
     * not returned.
     */
    override suspend fun sendZobAcquaintance(zobId: Long, time: Long) {

        // Uses the same request type as sendZobRensator but a different endpoint.
        withContext(Dispatchers.IO) {

            loadUserFromDatabase()

            log("Sending zob cquaintance with id: $zobId")

            val request = ZobRensatorBodyRequest(
                userDataObject.driverIc,
                time
            )

            // The response is typed as OpenRensatorResponse and only logged.
            val response: OpenRensatorResponse =
                apiService.sendZobAcquaintanceAsync(zobId.toString(), body = request).await()

            log("Sending zob cquaintance - Response: " + response)

        }
    }

    override suspend fun sendZobRensator(zobId: Long): ZobRensatorResponse? {

        return withContext(Dispatchers.IO) {

            loadUserFromDatabase()

            log("Sending zob rensator with id: $zobId")

            // The time is set to the current epoch milliseconds when the request is built.
            val request = ZobRensatorBodyRequest(
                userDataObject.driverIc,
                System.currentTimeMillis()
            )

            // The id is sent as a string, and the awaited response is returned as is.
            val response = apiService.sendZobRensatorAsync(zobId.toString(), body = request).await()

            log("Sending zob rensator - Response: " + zobId)

            response
        }
    }
}
