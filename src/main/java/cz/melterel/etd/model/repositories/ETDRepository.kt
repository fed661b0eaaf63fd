/*
 * Sends the app's server requests through EtdAPI and turns the replies into return values, thrown
 * exceptions, NetworkResult values, empty lists or null, depending on the method. Most methods
 * switch to Dispatchers.IO and call loadUserFromDatabase first, so the cached userDataObject,
 * built from the first row of UserDao, can supply the driver identity for the request body.
 * reloadUserObject only raises a flag, and the next loadUserFromDatabase call then rebuilds that
 * cache. The registration key is read from RegistrationKeyStore for move, quiet-notification and
 * registration requests, and sendRegistration overwrites it with the key the server returns. Move
 * requests share a 500 ms throttle kept in lastMoveSend.
 */
package cz.melterel.etd.model.repositories

import android.util.Log
import app.registration2.RegistrationKeyStore
import common.ResultUtils
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.database.daos.UserDao
import cz.melterel.etd.model.database.tables.NotificationResultRequest
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.formatValidForDay
import cz.melterel.etd.model.network.ActivationResponse
import cz.melterel.etd.model.network.api.EtdAPI
import cz.melterel.etd.model.network.requests.RensatorDelete
import cz.melterel.etd.model.network.requests.RensatorDeleteEnhanced
import cz.melterel.etd.model.network.requests.RequestConfirmationDataIS
import cz.melterel.etd.model.network.requests.RequestFactory
import cz.melterel.etd.model.network.requests.bodies.DataTimeTableRequestHV
import cz.melterel.etd.model.network.requests.bodies.DataTrainRequest
import cz.melterel.etd.model.network.requests.bodies.Rensator
import cz.melterel.etd.model.network.response.Confirmation1Response
import cz.melterel.etd.model.network.response.Confirmation2Response
import cz.melterel.etd.model.network.response.DataTimeTableResponse
import cz.melterel.etd.model.network.response.DataTrainResponse
import cz.melterel.etd.model.network.response.EtcsHeaderResponse
import cz.melterel.etd.model.network.response.FileResponse
import cz.melterel.etd.model.network.response.GetAllTrainsBody
import cz.melterel.etd.model.network.response.GetAllTrainsResponse
import cz.melterel.etd.model.network.response.MapResponse
import cz.melterel.etd.model.network.response.NotificationReceivedRequest
import cz.melterel.etd.model.network.response.OpenRensatorRequest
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
import cz.melterel.etd.model.network.response2.Brake
import cz.melterel.etd.model.network.response2.BrakeItem
import cz.melterel.etd.model.network.response2.BrakeItemExtractedData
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
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.model.openid.ConfigBody
import cz.melterel.etd.model.openid.JwtTokenBody
import cz.melterel.etd.model.openid.TokenRequestBody
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity
import exceptions.CodedException
import exceptions.RegistrationException
import exceptions.ValidationException
import retrofit2.HttpException
import retrofit2.Response
import unnamed.NameWasEnhancedPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale


/**
 * Needs three collaborators: the API service that every network call goes through, the DAO whose
 * first user row gives the request identity, and the key store whose registration key is put into
 * outgoing requests and is replaced after a registration succeeds.
 */
class ETDRepository(private val apiService: EtdAPI, var userDao: UserDao,
    val registrationKeyHolder: RegistrationKeyStore
): IETDRepository {

    /**
     * Stays uninitialized until a load finds at least one user row. Reading it before that throws
     * UninitializedPropertyAccessException, which is why several methods check isInitialized right
     * after loading.
     */
    lateinit var userDataObject: UserDataObject

    var test =""

    /**
     * Set by reloadUserObject and cleared only when a load finds a user. With an empty user table
     * it stays true, so each later request queries the DAO again.
     */
    private var reloadUser = false
    /**
     * Logs the identity hash codes of this repository and its three collaborators, so the log
     * shows whether requests come from the same instances.
     */
    init {
        test =""
        var hash = System.identityHashCode(this)
        var userHash = System.identityHashCode(userDao)
        var regKey = System.identityHashCode(registrationKeyHolder)
        var api = System.identityHashCode(apiService)
        Log.d("ETDRepository", "is init- $hash - $userHash - $regKey - $api")
    }

    /**
     * Wall-clock milliseconds of the last move send. Zero means nothing has been sent yet, so the
     * first move is never throttled.
     */
    private var lastMoveSend: Long = 0


    // Allows a move request only if the previous one is at least 500 ms old
    private fun checkSendTime():Boolean{
        // No move has been sent yet, so the first request always goes through.
        if(lastMoveSend == 0L){
            return true
        }
        val now = System.currentTimeMillis()
        // Example: lastMoveSend = 10000 and now = 10300 gives 10000 > 9800, so the move is
        // rejected. At now = 10600 the test is 10000 > 10100, which is false, and the move is
        // allowed.
        if(lastMoveSend > now - 500){
            return false
        }
        return true

    }


    /**
     * Sends every repository message under one logger tag, so they can be filtered together.
     */
    private fun log (msg: String) {
        Logger.i("ETD_REPOSITORY",msg)
    }

    /**
     * Reloads the user even when the cache is valid, but leaves reloadUser as it is. Null columns
     * become empty strings, while firebaseToken is passed on unchanged. With no rows, the previous
     * userDataObject is kept.
     */
    override suspend fun forceLoadUserFromDatabase(){
        val users = userDao.getAllUsers()
        if (users.isNotEmpty()) {
            userDataObject = UserDataObject(
                users[0].token ?: "",
                users[0].jmenoId ?: "",
                users[0].tabletNumber ?: "",
                users[0].sapid?:"",
                users[0].firebaseToken
            )
        }
    }

    override suspend fun loadUserFromDatabase() {

        // Returns early only when the cache exists, no reload was asked for, and dataOk() accepts
        // it. If any of the three fails, the DAO is queried.
        if(::userDataObject.isInitialized && !reloadUser && userDataObject.dataOk()){
            return
        }
        Logger.i("ETDRepository", "data for requests not filled relading user from database")
            // Only users[0] is used. Other rows in the table have no effect on requests.
            val users = userDao.getAllUsers()
            if (users.isNotEmpty()) {
                userDataObject = UserDataObject(
                    users[0].token ?: "",
                    users[0].jmenoId ?: "",
                    users[0].tabletNumber ?: "",
                    users[0].sapid?:"",
                    users[0].firebaseToken
                )
                // Cleared here and not before the query, so a pending reload request survives a
                // load that finds no user.
                reloadUser = false
                Logger.i("ETDRepository", "userDataObject name ${userDataObject.driverIc}")
            }
    }

    /**
     * Not suspend and does no I/O. The rebuild happens on the next request that calls
     * loadUserFromDatabase.
     */
    override fun reloadUserObject(){
        Logger.i("ETDRepository", "reloadUserObject called")
        reloadUser = true
    }


    /**
     * Returns null without a network call when the throttle blocks the move or tudu is empty.
     * Otherwise it returns the MapResponse when its code is 200 and throws when it is not.
     */
    override suspend fun sendMove(
        latitude: Double,
        longitude: Double,
        tudu: String,
        isStationTudu: Boolean,
        speed: Long
    ): MapResponse? = withContext(Dispatchers.IO) {
        log("Sending move request for position: $latitude : $longitude TUDU: $tudu isStationTudu: $isStationTudu speed: $speed")

        // The throttle is checked before the tudu check, so a throttled call returns null whatever
        // tudu holds.
        if(!checkSendTime()){
            log("Last request was send before 1500ms - cancelling sending")
            return@withContext null
        }

        if(tudu.isEmpty()){
            log("tudu is empty - cancelling sending")
            return@withContext null
        }


        // Must run before the request is built, because driverIc below is read from the cached
        // user. With no user row the read throws.
        loadUserFromDatabase()


        val moveRequest = TrainMoveRequest(
            driver_ic = userDataObject.driverIc,
            lng = longitude,
            lat = latitude,
            registrationKey = registrationKeyHolder.getRegistrationKey(),
            isStationTudu = isStationTudu,
            tudu = tudu,
            speed = speed
        )

        // Stamped before the call is awaited, so a request that later fails still blocks other
        // moves for the next 500 ms.
        lastMoveSend = System.currentTimeMillis()
        val result = apiService.sendMoveV3Async(moveRequest).await()

        log("Move response $result")
        // The status comes from the code field of the reply body. A 400 becomes CodedException
        // with code 0, and any other non-200 code, such as 500, becomes a plain Exception.
        if(result.code != 200){
            if(result.code == 400){
                throw CodedException("Kod: 400", 0)
            }
            throw Exception("Request failed code: ${result.code}")
        }
        return@withContext result
    }

    /**
     * Sends the notification switch together with the position. Unlike the quiet-notification
     * request, it carries no registration key. Non-200 codes are turned into exceptions the same
     * way as in sendMove.
     */
    override suspend fun sendUpdateNotificationStatus(
        lng: Double,
        lat: Double,
        notificationEnabled: Boolean
    ) : UpdateNotificationResponse= withContext(Dispatchers.IO){
        loadUserFromDatabase()
        // Loading does not throw when the table is empty, so this check turns a missing user into
        // an explicit error before driverIc is read.
        if(!::userDataObject.isInitialized){
            throw Exception("userDataObject is not initialized ")
        }

        log("Sending update notification status")
        val body = UpdateNotificationRequest(
            driver_ic = userDataObject.driverIc,
            lng = lng,
            lat = lat,
            notificationEnabled = notificationEnabled
            )

        val response = apiService.sendUpdateNotificationStatusAsync(body).await()

        if(response.code != 200){
            if(response.code == 400){
                throw CodedException("Kod: 400", 0)
            }
            throw Exception("Request failed code: ${response.code}")
        }
        log("update notifcation response: 200 - ok")
        return@withContext  response
    }

    /**
     * Reads driverIc right after loading without an isInitialized check, so with no user row the
     * property access itself throws. Status codes are handled as in sendMove.
     */
    override suspend fun sendQuiteNotification(
        latitude: Double,
        longitude: Double,
    ): QuiteNotificationResponse = withContext(Dispatchers.IO) {
        log("Sending sendQuiteNotification request for position: $latitude : $longitude ")
        loadUserFromDatabase()

        val request = QuiteNotificationRequest(
            driver_ic = userDataObject.driverIc,
            lng = longitude,
            lat = latitude,
            registrationKey = registrationKeyHolder.getRegistrationKey()
        )
        val response = apiService.sendQuiteNotificationAsync(request).await()

        log("Quite notification response $response")
        if(response.code != 200){
            if(response.code == 400){
                throw CodedException("Kod: 400", 0)
            }
            throw Exception("Request failed code: ${response.code}")
        }
        return@withContext response

    }

    /**
     * Needs a loaded user with a non-empty Firebase token. A 400 reply throws
     * RegistrationException, and any other code is returned to the caller unchanged. When the
     * reply carries a registrationKey, that key is stored and a rensator request is then sent with
     * it.
     */
    override suspend fun sendRegistration(
        train_number: String,
        pa_ident: String,
        file_name: String,
        company: String,
        onlyWatcher: Boolean,
    ) : RegistrationResponse = withContext(Dispatchers.IO) {
        loadUserFromDatabase()
        if(!::userDataObject.isInitialized){
            throw Exception("userDataObject is not initialized ")
        }
        // Rejects both null and empty tokens. The orEmpty() call further down therefore only
        // satisfies the non-null parameter type.
        if(userDataObject.firebaseToken.isNullOrEmpty()){
            throw Exception("Firebasetoken not found")
        }
        // Logs only whether a key exists, never its value.
        Logger.i("regKeyHolder", "sending with key: ${if (registrationKeyHolder.getRegistrationKey() != null) "<hidden>" else "null"}")
        log("Sending reqistration request")
        val request = RegistrationRequest(
            driver_ic = userDataObject.driverIc,
            user_token = userDataObject.firebaseToken.orEmpty(),
            device_sn = userDataObject.deviceSn,
            train_number = train_number,
            pa_ident = pa_ident,
            file_name = file_name,
            company = company,
            onlyWatcher = onlyWatcher,
            registrationKey = registrationKeyHolder.getRegistrationKey())
        val result = apiService.sendRegistrationAsync(request).await()

        // Only 400 throws here. Other error codes come back inside the returned
        // RegistrationResponse and are left for the caller to inspect.
        if(result.code == 400){
            throw RegistrationException("Request code:  ${result.code}")
        }

        val regKey = result.registrationKey
        // Without a returned key, the stored key is left as it was and no rensator is sent.
        if(regKey == null){
            return@withContext  result
        }

        // The new key is stored before the rensator is sent. If the rensator call throws, the
        // key is kept anyway.
        registrationKeyHolder.setRegistrationKey(regKey)

        // Sent with the new key taken from the reply, not with the value read from the store
        // earlier in the method.
        val requestRensator = RegistrationRensatorRequest(
            driver_ic = userDataObject.driverIc,
            registrationKey = regKey
        )

        log("Sending rensator with registration key")
        // The rensator result is only logged. Its outcome does not change what this method
        // returns.
        val resultRensator = apiService.sendRegistrationRensatorAsync(requestRensator).await()
        log("Sending rensator result: $resultRensator")
        return@withContext result
    }

    /**
     * Builds the same request as sendRegistration but sends it to the removal endpoint. Unlike
     * registration, any non-200 code throws a plain Exception, and the stored registration key is
     * not touched.
     */
    override suspend fun sendCancelRegistration(
        train_number: String,
        pa_ident: String,
        file_name: String,
        company: String,
        onlyWatcher: Boolean,
    ): Unit = withContext(Dispatchers.IO) {
        loadUserFromDatabase()
        if(!::userDataObject.isInitialized){
            throw Exception("userDataObject is not initialized ")
        }
        if(userDataObject.firebaseToken.isNullOrEmpty()){
            throw Exception("Firebase token not found")
        }

        log("Sending cancel registration")

        val request = RegistrationRequest(
            driver_ic = userDataObject.driverIc,
            user_token = userDataObject.firebaseToken.orEmpty(),
            device_sn = userDataObject.deviceSn,
            train_number = train_number,
            pa_ident = pa_ident,
            file_name = file_name,
            company = company,
            onlyWatcher = onlyWatcher,
            registrationKey = registrationKeyHolder.getRegistrationKey())

        val result = apiService.sendRemoveRegistrationAsync(request).await()

        if(result.code != 200){
            throw Exception("Request code:  ${result.code}")
        }
    }

    /**
     * Failures are only logged. A non-200 reply does not throw, so the caller cannot tell success
     * from failure. The request is built before the token check, but nothing is sent if the token
     * is null or empty.
     */
    override suspend fun sendRemoveRegistrationTrainDriver(
        tr_ident: String
    ) = withContext(Dispatchers.IO) {
        log("Sending RemoveRegistrationTrainDriver")
        loadUserFromDatabase()
        // Only trainTransportID and driverIc from this object are sent, as call parameters.
        val request = RequestFactory.getRegistrationDeleteDriverRequest(userDataObject, tr_ident)
        if(userDataObject.firebaseToken.isNullOrEmpty()){
            throw Exception("Firebase token not found")
        }

        // Here code() is the HTTP status of the Retrofit Response, not a field of the reply body.
        val response = apiService.removeTrainDriverRegistrationAsync(trainTransportID = request.trainTransportID, driverIc = request.driverIc).await()

        if(response.code() == 200){
            log("Send remove registration OK - code: 200")
        }else{
            log("Send remove registration FAILED - code: ${response.code()}")
        }
    }




    /**
     * Rejects only a null token. An empty token passes this check, unlike in the other
     * registration methods. The response is returned without checking its status.
     */
    override suspend fun sendRegistrationTrainDriver(
        tr_ident: String,
        isD3: Boolean
    ): RegistrationTrainDriverResponse  = withContext(Dispatchers.IO){
        loadUserFromDatabase()
        val request = RequestFactory.getRegistrationDriverRequest(userDataObject,tr_ident,isD3)
        // Checks the token copied into the factory-built request, not userDataObject directly.
        if(request.firebaseToken == null){
            throw Exception("Firebasetoken not found")
        }
       log("Sending RegistrationTrainDriver with: driver ic${request.driverIc}" +
               " trainIdent: ${request.trainTransportID}" +
               " isD3: ${request.isD3}" +
               " is token fill: ${request.firebaseToken?.isNotEmpty()}")
         val response = apiService.requestRegistrationAsync(request = request).await()
    response
    }

    /**
     * Awaits the call only to send it. The response is discarded, and a failure surfaces only as
     * an exception thrown by await.
     */
    override suspend fun sendRegistrationQuiet(trainTransportId: String, quiet: Boolean): Unit = withContext(Dispatchers.IO) {
        loadUserFromDatabase()
        val driverIc = userDataObject.driverIc
        apiService.sendRegistrationQuiet(
            trainTransportID = trainTransportId,
            driverIc = driverIc,
            quiet = quiet
        ).await()
    }

    override suspend fun sendRecords(records: List<SPORecordEntity>) {

    }

    /**
     * Same checks and request as sendRegistration, sent to the renew endpoint. It does not store a
     * returned registration key or send a rensator.
     */
    override suspend fun sendRenewRegistration(
        train_number: String,
        pa_ident: String,
        file_name: String,
        company: String,
        onlyWatcher: Boolean,
    ): RegistrationResponse = withContext(Dispatchers.IO) {
        loadUserFromDatabase()
        if(!::userDataObject.isInitialized){
            throw Exception("userDataObject is not initialized ")
        }
        if(userDataObject.firebaseToken.isNullOrEmpty()){
            throw Exception("Firebase token not found")
        }

        log("Sending renew registration")

        val request = RegistrationRequest(
            driver_ic = userDataObject.driverIc,
            user_token = userDataObject.firebaseToken.orEmpty(),
            device_sn = userDataObject.deviceSn,
            train_number = train_number,
            pa_ident = pa_ident,
            file_name = file_name,
            company = company,
            onlyWatcher = onlyWatcher,
            registrationKey = registrationKeyHolder.getRegistrationKey())

        val result = apiService.sendRenewRegistrationAsync(request).await()

        if(result.code == 400){
            throw RegistrationException("Request code:  ${result.code}")
        }
       return@withContext result
    }

    /**
     * The same formatValidForDay string is used for the log and for the request parameter. The log
     * reports 200 only because await returned a body. The status is not checked.
     */
    override suspend fun sendActivationGetRequest(trainNumber: Int, validForDay: Long) = withContext(Dispatchers.IO) {
        loadUserFromDatabase()
        log("Sending data get activation request for: $trainNumber with validForDay: ${formatValidForDay(validForDay)}")
        val dataFileGetRequest = apiService.requestActivationAsync(trainNumber = trainNumber.toString(), validForDay = formatValidForDay(validForDay)).await()
        log("Response = 200 number of activations: ${dataFileGetRequest.activations.size}")
        return@withContext dataFileGetRequest
    }

    /**
     * Fetches a single train statement item. The numeric id is sent as the name parameter of the
     * API call.
     */
    override suspend fun sendGetTrainStatementItemRequest(
        id: Long,
    ): TrainStatementItem = withContext(Dispatchers.IO) {
        log("Requesting train statement item with id = $id")
        loadUserFromDatabase()
        val dataFileGetTrainStatementRequest = apiService.requestGetTrainStatementItemAsync(name = id).await()
        log("Response received")
        return@withContext dataFileGetTrainStatementRequest
    }

    /**
     * Fetches the train statement items for one train. The valid flag is passed through to the
     * server unchanged.
     */
    override suspend fun sendGetTrainStatementRequest(
        tr_ident: String,
        valid: Boolean,
    ): TrainStatementItems = withContext(Dispatchers.IO) {

        log("Requesting (GetTrainStatementRequest) brake file with tr_ident = $tr_ident")
        loadUserFromDatabase()
        val dataFileGetTrainStatementRequest =
            apiService.requestGetTrainStatementAsync(trainTransportID = tr_ident, valid = valid).await()
        log("Response received")
        return@withContext dataFileGetTrainStatementRequest
    }

    /**
     * Fetches a single brake item, again passing the id as the name parameter.
     */
    override suspend fun sendGetBrakeItemRequest(
        id: Long,
    ): BrakeItem = withContext(Dispatchers.IO) {
        loadUserFromDatabase()
        log("Requesting brake (GetBrakeRequest) file with id = $id")
        val dataFileGetBrakeRequest = apiService.requestBrakeItemAsync(name = id).await()
        log("Response received")
        return@withContext dataFileGetBrakeRequest
    }

    /**
     * The only brake or statement lookup here that also sends the driver's driverIc.
     */
    override suspend fun sendGetBrakeRequest(
        tr_ident: String,
        valid: Boolean,
    ): Brake = withContext(Dispatchers.IO) {

        log("Requesting brake (GetBrakeRequest) file with tr_ident = $tr_ident")
        loadUserFromDatabase()
        val dataFileGetBrakeRequest = apiService.requestBrakeAsync(trainTransportID = tr_ident, valid = valid, driverIc = userDataObject.driverIc).await()
        log("Response received - OK")
        return@withContext dataFileGetBrakeRequest

    }



    /**
     * The log prints the whole file name list, not its size. The raw Retrofit Response is
     * returned, so the caller has to check the status.
     */
    override suspend fun sendRensatorDelete(fileNames: List<String>): Response<Unit> = withContext(Dispatchers.IO) {
        log("Sending Rensator delete - number of files: $fileNames")
        loadUserFromDatabase()

        val request = RequestFactory.getRensatorDeleteRequest(userDataObject,fileNames)
        log("Request = $request")
        // The cast assumes the factory puts a RensatorDelete in the body. Any other body type
        // throws ClassCastException before the request is sent.
        val result = apiService.sendDeleteRensatorAsync((request.body as RensatorDelete)).await()

        log("Rensator delete response: $result")
        return@withContext result
    }

    /**
     * Same flow as sendRensatorDelete, but each file carries the NameWasEnhancedPair data and the
     * call goes to the second delete endpoint.
     */
    override suspend fun sendRensatorDelete2(files: ArrayList<NameWasEnhancedPair>): Response<Unit> = withContext(Dispatchers.IO) {
        log("Sending Rensator delete - number of files: ${files.size}")
        loadUserFromDatabase()

        val request = RequestFactory.getRensatorDeleteRequestWithEnhanced(userDataObject,files)

        log("Request = $request")
        // The cast assumes the factory puts a RensatorDeleteEnhanced in the body.
        val result = apiService.sendDeleteRensator2Async((request.body as RensatorDeleteEnhanced)).await()

        log("Rensator delete response: $result")
        return@withContext result
    }

    /**
     * A null isFileEnriched is sent as false. RequestValidator runs on the built request before
     * anything is sent. The method's value is the Unit of the last log call, so the server reply
     * is only logged.
     */
    override suspend fun sendRensator(id_history: Long, fileName: String, isFileEnriched: Boolean?)= withContext(Dispatchers.IO) {
        log("Sending Rensator")
        loadUserFromDatabase()
        val request = RequestFactory.getRensatorRequest(userDataObject,fileName,id_history,isFileEnriched?:false)
        RequestValidator.validateRequest(request)
        log("Request = $request")
        // The cast assumes the factory put a Rensator in the body. Any other type throws
        // ClassCastException before sending.
        val result = apiService.sendRensatorAsync((request.body as Rensator)).await()

        log("Response = $result")
    }

    /**
     * Runs without loading the user or switching dispatcher. Any exception, including HTTP and
     * parse errors, becomes an empty list, so an empty result may mean either no notes or a failed
     * call.
     */
    override suspend fun getNotesToNotDisplay(): List<String> = try{
        val x = apiService.getNotesToNotDisplay()
        x.undisplayedNotes
    }catch (e: Exception) {
        emptyList()
    }

    /**
     * Same pattern as getNotesToNotDisplay: any failure turns into an empty list.
     */
    override suspend fun getTrackQualifiers(): List<String> = try{
        val x = apiService.getTrackSectionQualifier()
        x.trackSectionQualifier
    }catch (e: Exception) {
        emptyList()
    }

    /**
     * Both catch branches build the same Failure text from the exception message. The log line
     * runs only after a successful send.
     */
    override suspend fun sendBugReport(item: BugReportDTO): NetworkResult<Unit> {
        return try {
            apiService.sendBugReports(item)
            log("sendBugReport  called${item.email}")
            NetworkResult.Success(Unit)
        }catch (exception: HttpException) {
            NetworkResult.Failure("Chyba: ${exception.message}")
        }catch (exception: Exception) {
            NetworkResult.Failure("Chyba: ${exception.message}")
        }
    }

    /**
     * Returns the server reply to the caller. The second log prints the id again, not the
     * response.
     */
    override suspend fun sendZobRensator(zobId: Long) = withContext(Dispatchers.IO) {
        loadUserFromDatabase()
        log("Sending zob rensator with id: $zobId")
        // The rensator is stamped with the current time. The acquaintance call below takes its
        // time from the caller instead.
        val response = apiService.sendZobRensatorAsync(idBrakeItem = zobId.toString(),
            request = ZobRensatorBodyRequest(userDataObject.driverIc,System.currentTimeMillis())
        ).await()
        log("Sending zob rensator - Response: $zobId")
        response
    }

    /**
     * Uses the caller's time instead of the current clock. The reply is only logged, and the
     * method returns Unit.
     */
    override suspend fun sendZobAcquaintance(zobId: Long, time: Long) = withContext(Dispatchers.IO) {
        loadUserFromDatabase()
        log("Sending zob cquaintance with id: $zobId")
        val response = apiService.sendZobAcquaintanceAsync(idBrakeItem = zobId.toString(),
            request = ZobRensatorBodyRequest(userDataObject.driverIc,time)
        ).await()
        log("Sending zob cquaintance - Response: $response")
    }

    /**
     * Returns the VVRensatorResponse. As in sendZobRensator, the second log prints the id and not
     * the response.
     */
    override suspend fun sendVVRensator(vvId: Long):VVRensatorResponse= withContext(Dispatchers.IO){
        loadUserFromDatabase()
        log("Sending vv rensator with id: $vvId")
        // The rensator is stamped with the current time at sending.
        val response = apiService.sendVVRensatorAsync(idBrakeItem = vvId.toString(),
            request = VVRensatorBodyRequest(userDataObject.driverIc,System.currentTimeMillis())
        ).await()
        log("Sending vv rensator - Response: $vvId")
        response
    }

    /**
     * Formats the epoch-millisecond date to minute precision, followed by a literal Z character
     * taken from the quoted pattern. The reply is only logged.
     */
    override suspend fun sendNotificationReceived(
        id: Int,
        date: Long
    ) = withContext(Dispatchers.IO){
        log("Sending notification received request")
        loadUserFromDatabase()
        // A new formatter is created on each call, because SimpleDateFormat is not safe to share
        // between threads.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.GERMAN)
        val currentDate = sdf.format(date)
        val x  = NotificationReceivedRequest(idNotification = id, dateTimeOfReceive = currentDate)
        val response = apiService.sendNotificationReceivedAsync(x).await()
        log("Response = $response")
    }

    /**
     * Requires a loaded user even though the request itself sends no user data.
     */
    override suspend fun sendGetAllStationData(): List<StationDataResponse> = withContext(Dispatchers.IO){
        loadUserFromDatabase()
        if(!::userDataObject.isInitialized){
            throw Exception("userDataObject is not initialized ")
        }
        apiService.getAllStationDataAsync().await()

    }

    /**
     * A null stationData field in the reply becomes an empty list, so callers never get null.
     */
    override suspend fun sendGetStationData(id: String): List<StationData> = withContext(Dispatchers.IO){
        loadUserFromDatabase()
        if(!::userDataObject.isInitialized){
            throw Exception("userDataObject is not initialized ")
        }
        apiService.getStationDataAsync(id).await().stationData ?: emptyList()
    }

    /**
     * The raw result of the moves call is wrapped in GetAllTrainsResponse.
     */
    override suspend fun sendGetAllTrainRequest() : GetAllTrainsResponse= withContext(Dispatchers.IO) {
        loadUserFromDatabase()
        if(!::userDataObject.isInitialized){
            throw Exception("userDataObject is not initialized ")
        }
        log("Sending getAllTrainsRequest")
        val result = apiService.getAllMovesAsync(GetAllTrainsBody(userDataObject.driverIc)).await()
        log("Response: $result")
        GetAllTrainsResponse(result)

    }

    override suspend fun sendFileRequestToHv(
        hv: FileRequestHv,
        str: Boolean,
    ): NetworkResult<FileResponse> {
        return NetworkResult.Failure("Not impleneted in ETD")
    }

    override suspend fun sendFileRequestToEnrichedHv(
        hv: FileRequestHv,
        str: Boolean,
    ): NetworkResult<FileResponse> {
        return NetworkResult.Failure("Not impleneted in ETD")
    }

    override suspend fun sendConfirmationRequestHV(
        hv: ConfirmationRequestHV,
    ): NetworkResult<Confirmation1Response> {
        return NetworkResult.Failure("Not implemented")
    }

    override suspend fun sendDataTrainRequest(
        request: DataTrainRequest,
    ): NetworkResult<DataTrainResponse> {
        return NetworkResult.Failure("Not implemented")
    }

    override suspend fun sendDataTimeTableRequest(
        hv: DataTimeTableRequestHV,
    ): NetworkResult<DataTimeTableResponse> {
        return NetworkResult.Failure("NOt implemented in ETD")
    }



    /**
     * Overwrites driver_ic on the caller's request object, so the caller sees the change. An empty
     * driverIc throws ValidationException before any network call. A non-200 reply throws
     * CodedException, with the first message entry added when the server sent one.
     */
    override suspend fun sendCrossingRensator(request: NotificationResultRequest) = withContext(Dispatchers.IO) {

        loadUserFromDatabase()
        if(!::userDataObject.isInitialized){
            throw Exception("userDataObject is not initialized ")
        }
        request.driver_ic = userDataObject.driverIc
        if(request.driver_ic.isEmpty()){
            throw ValidationException("driver ic is empty")
        }
            log("sending crossing rensator: $request" )
            val response = apiService.sendCrossingRensatorAsync(request).await()
            if(response.code != 200){
                if(response.message.isNullOrEmpty()){
                    log("Chyba: response code: ${response.code}")
                        throw CodedException("Chyba: response code: ${response.code}")
                }else{
                    log("Chyba: response code: ${response.code} zpráva: ${response.message[0]}")
                    throw CodedException("Chyba: response code: ${response.code} zpráva: ${response.message[0]}")
                }
            }
    }

    /**
     * Loads the user first, although the config request takes no user data.
     */
    override suspend fun getJWTConfig(): ConfigBody = withContext(Dispatchers.IO){
            loadUserFromDatabase()
            apiService.getJwtConfig().await()
    }


    /**
     * Does not load the user or switch dispatcher. It only wraps the refresh token in
     * TokenRequestBody and awaits the reply.
     */
    override suspend fun getJwtToken(refrshToken: String): JwtTokenBody    = apiService.getJwtToken(TokenRequestBody(refrshToken)).await()

    /**
     * Reads userDataObject without loading it first, so it relies on an earlier call having loaded
     * the user. If it was never loaded, the access throws, the catch logs it, and null is
     * returned. Any network failure also returns null.
     */
    override suspend fun  getLineNamesForFileV2(request: TTPRequestFilePart): List<String>? {
        try{
            // This local request hides the parameter. From here on, the name refers to the
            // factory-built request.
            val request = RequestFactory.getTTPRequest(userDataObject,request)
            log("getLineNamesForFile called with filename: $request")
            val response =apiService.getLineNamesForFile(request)
            return response.payload.ttpFiles
        }catch (exception: Exception) {
            log("getLineNamesForFile failed: ${exception.message}")
            return null
        }

    }

    /**
     * Same flow as getLineNamesForFileV2, but the payload list goes through
     * ResultUtils.toStringList before it is returned.
     */
    override suspend fun  getLineNamesForFile(request: TTPRequestFilePart): List<String>? {
        try{
            val request = RequestFactory.getTTPRequest(userDataObject,request)
            log("getLineNamesForFile called with filename: $request")
            val response =apiService.getLineNamesForFile(request)
            return  ResultUtils.toStringList(response.payload.ttpFiles)
        }catch (exception: Exception) {
            log("getLineNamesForFile failed: ${exception.message}")
            return null
        }

    }

    override suspend fun  getLineNamesForHVFileV2(request: FileRequestHv): List<String>{
        return emptyList()
    }
    /**
     * The factory builds the request from the cached user and the caller's data. It is validated
     * and then sent with its body cast to ConfirmRequestIS.
     */
    override suspend fun sendConfirmRequestToIS(
        requestConfirmationData: RequestConfirmationDataIS
    ): Confirmation2Response = withContext(Dispatchers.IO) {
        log("Sending ConfirmRequest to IS")
        loadUserFromDatabase()
        val request = RequestFactory.getConfirmRequest(userDataObject,requestConfirmationData)
        RequestValidator.validateRequest(request)
        log("Request = $request")
        val result = apiService.requestConfirmAsync((request.body as ConfirmRequestIS)).await()
        log("Response = $result")
        result
    }


    /**
     * XML variant: the isCache flag reaches the factory, and it shares the timetable endpoint with
     * the PDF variant.
     */
    override suspend fun sendISDataTimeTableRequest(
        pa_ident: String,
        tr_ident: String,
        validForDay: Long,
        isCache: Boolean,
    ): DataTimetableResponseIS= withContext(Dispatchers.IO) {
        log("Sending DataTimeTableRequest for XML to IS")
        loadUserFromDatabase()
        val request = RequestFactory.getISDataTimeTableXMLRequest(userDataObject,pa_ident,tr_ident,validForDay,isCache)
        log("Request = $request")
        val result = apiService.requestDataTimetableISAsync(
            request = request.body as RequestDataTimetableBody
            ).await()
        log("Response = $result")
        result
    }

    /**
     * PDF variant: same endpoint as the XML request, with the body built by the PDF factory method
     * and no cache flag.
     */
    override suspend fun sendISDataTimeTableRequestPDF(
        pa_ident: String,
        tr_ident: String,
        validForDay: Long,
    ): DataTimetableResponseIS= withContext(Dispatchers.IO) {
        log("Sending DataTimeTableRequest for PDF to IS")
        loadUserFromDatabase()
        val request = RequestFactory.getISDataTimeTablePDFRequest(userDataObject,pa_ident,tr_ident,validForDay)
        log("Request = $request")
        val result = apiService.requestDataTimetableISAsync(
            request = request.body as RequestDataTimetableBody
            ).await()
        log("Response = $result")
        result
    }

    /**
     * Builds and validates the same request as sendFileRequestEnhancedToIS. Only the endpoint
     * differs.
     */
    override suspend fun sendFileRequestToIS(
        fileUrl: String,
        transaction_id: String,
        trainNumber: Int,
        validForDate: Long,
        paIdent: String,
    ): FileResponseIS = withContext(Dispatchers.IO) {
        log("Sending FileRequest to IS")
        loadUserFromDatabase()
        val request = RequestFactory.getFileRequestToIS(userDataObject,fileUrl,transaction_id,trainNumber,validForDate,paIdent)
        RequestValidator.validateRequest(request)
        log( "Request = $request")

        val result = apiService.requestFileAsyncV2((request.body as RequestFile)).await()
        log( "Response = $result")
        result
    }

    /**
     * Same request as sendFileRequestToIS, sent to the enhanced V2 endpoint.
     */
    override suspend fun sendFileRequestEnhancedToIS(
        fileUrl: String,
        transaction_id: String,
        trainNumber: Int,
        validForDate: Long,
        paIdent: String,
    ): FileResponseIS = withContext(Dispatchers.IO) {
        log("Sending FileRequestEnhancedToIS to IS")
        loadUserFromDatabase()
        val request = RequestFactory.getFileRequestToIS(userDataObject,fileUrl,transaction_id,trainNumber,validForDate,paIdent)
        RequestValidator.validateRequest(request)
        log("Request = $request")
        val result = apiService.requestFileEnhancedV2Async((request.body as RequestFile)).await()
        log( "Response = $result")
        result
    }

    /**
     * The nullable enriched flag and version go into the request unchanged, and the reply is only
     * logged.
     */
    override suspend fun sendFileOpened(
        file: String,
        isFileEnriched: Boolean?,
        fileVersion: Long?,
    ) = withContext(Dispatchers.IO) {
        loadUserFromDatabase()
        log("Sending send file open with filename: $file")
        val response = apiService.sendOpenRensatorAsync(OpenRensatorRequest(userDataObject.driverIc,file,isFileEnriched,fileVersion)).await()

        log("Opened file response: $response")

    }

    override suspend fun sendState(state:Boolean) = withContext(Dispatchers.IO){
       try {
           loadUserFromDatabase()
           val body = UpdateStateRequest(userDataObject.driverIc,state)
          log("sending state $body" )
       }catch (e:Exception){
           log("Send state failed: ${e.message}")
       }
    }

    override suspend fun checkIsSameVersionOnServer(
        fileName: String,
        fileVersion: Long,
    ): Boolean {
        return false
    }

    /**
     * Normalizes names before sending. Each is trimmed and gets an uppercase first character, so "
     * novák " becomes "Novák". The company is lowercased first, so "ABC rail" becomes "Abc rail".
     * The last name is passed before the first name.
     */
    override suspend fun getAcquaintanceByUser(
        firstName: String,
        lastName: String,
        companyName: String,
        refTime: Long,
        finalTime: Long,
    ): ZobAcquaintanceData {
       return apiService.requestBrakeByUser(lastName.trim().replaceFirstChar { it.uppercase() },firstName.trim().replaceFirstChar { it.uppercase() },companyName.trim().lowercase().replaceFirstChar { it.uppercase() },refTime,finalTime).await()
    }

    /**
     * Forwards the train number and reference date without loading the user or switching
     * dispatcher.
     */
    override suspend fun getAcquaintanceByTrain(trNumber: Int, refDate: Long): ZobAcquaintanceData {
        return apiService.requestBrakeByTrain(trNumber,refDate).await()
    }


    /**
     * Passes explicit false and true for the API's two extra arguments. The metadata call below
     * leaves them at the API method's defaults.
     */
    override suspend fun downloadETCSData(packetNumber: String): EtcsHeaderResponse = apiService.getEtcsData(packetNumber,false,true)
    override suspend fun downloadETCSMetaData(packetNumber: String): EtcsHeaderResponse = apiService.getEtcsData(packetNumber)
}
