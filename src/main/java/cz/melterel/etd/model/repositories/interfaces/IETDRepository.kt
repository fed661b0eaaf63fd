/*
 * Declares the backend calls as suspend functions, so each must run inside a coroutine;
 * reloadUserObject is the only member that does not suspend. Results come in four shapes: a
 * NetworkResult that wraps success or failure for the caller to match, the parsed body returned
 * directly, a raw Retrofit Response whose status the caller reads, or Unit, which gives the caller
 * nothing to check. Several bodies are nullable, so a null answer must be handled.
 */
package cz.melterel.etd.model.repositories.interfaces

import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.model.database.tables.NotificationResultRequest
import cz.melterel.etd.model.network.ActivationResponse
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.requests.RequestConfirmationDataIS
import cz.melterel.etd.model.network.requests.bodies.DataTimeTableRequestHV
import cz.melterel.etd.model.network.requests.bodies.DataTrainRequest
import cz.melterel.etd.model.network.response.Confirmation1Response
import cz.melterel.etd.model.network.response.Confirmation2Response
import cz.melterel.etd.model.network.response.DataTimeTableResponse
import cz.melterel.etd.model.network.response.DataTrainResponse
import cz.melterel.etd.model.network.response.EtcsHeaderResponse
import cz.melterel.etd.model.network.response.FileResponse
import cz.melterel.etd.model.network.response.GetAllTrainsResponse
import cz.melterel.etd.model.network.response.MapResponse
import cz.melterel.etd.model.network.response.QuiteNotificationResponse
import cz.melterel.etd.model.network.response.RegistrationResponse
import cz.melterel.etd.model.network.response.RegistrationTrainDriverResponse
import cz.melterel.etd.model.network.response.StationData
import cz.melterel.etd.model.network.response.StationDataResponse
import cz.melterel.etd.model.network.response.UpdateNotificationResponse
import cz.melterel.etd.model.network.response.VVRensatorResponse
import cz.melterel.etd.model.network.response.ZobRensatorResponse
import cz.melterel.etd.model.network.response2.Brake
import cz.melterel.etd.model.network.response2.BrakeItem
import cz.melterel.etd.model.network.response2.DataTimetableResponseIS
import cz.melterel.etd.model.network.response2.FileResponseIS
import cz.melterel.etd.model.network.response2.TrainStatementItem
import cz.melterel.etd.model.network.response2.TrainStatementItems
import cz.melterel.etd.model.network2.requests.ConfirmationRequestHV
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.model.openid.ConfigBody
import cz.melterel.etd.model.openid.JwtTokenBody
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity
import retrofit2.Response
import unnamed.NameWasEnhancedPair

/**
 * Every call the app makes to its backend: sign-in, train search, timetable and file downloads,
 * registrations, confirmations (rensators), ride status and reports. EVMERIORepository is the one
 * the app runs on; ETDRepository is its legacy twin on the LOG/…_cloud paths.
 */
interface IETDRepository {
    /**
     * Yields a bare Boolean, so the caller sees only whether the versions match, with no code or
     * message.
     */
    suspend fun checkIsSameVersionOnServer(actualFileName: String, size: Long): Boolean
    /**
     * Both ETCS calls take the size as a String and return the same header type.
     */
    suspend fun downloadETCSData(fileSize: String): EtcsHeaderResponse
    suspend fun downloadETCSMetaData(fileSize: String): EtcsHeaderResponse
    suspend fun forceLoadUserFromDatabase()
    /**
     * Times here, and the time bounds of the per-user query, are passed as Long values.
     */
    suspend fun getAcquaintanceByTrain(train: Int, validFrom: Long): ZobAcquaintanceData
    suspend fun getAcquaintanceByUser(lastName: String, firstName: String, userid: String, timeFrom: Long, timeTo: Long): ZobAcquaintanceData
    suspend fun getJWTConfig(): ConfigBody
    suspend fun getJwtToken(jwtToken: String): JwtTokenBody
    /**
     * The line-name calls return a nullable list, so null and an empty list reach the caller as
     * different answers.
     */
    suspend fun getLineNamesForFile(filename: TTPRequestFilePart): List<String>?
    suspend fun getLineNamesForFileV2(part: TTPRequestFilePart): List<String>?
    suspend fun getLineNamesForHVFileV2(hv: FileRequestHv): List<String>?
    suspend fun getNotesToNotDisplay(): List<String>
    suspend fun getTrackQualifiers(): List<String>
    suspend fun loadUserFromDatabase()
    fun reloadUserObject()
    /**
     * Nullable answer; callers must handle null as well as a response.
     */
    suspend fun sendActivationGetRequest(trainNumber: Int, validForDay: Long): ActivationResponse?
    suspend fun sendBugReport(dto: BugReportDTO): NetworkResult<Unit>
    /**
     * Takes the same five parameters as sendRegistration and sendRenewRegistration but returns
     * Unit, so the caller gets no server answer to inspect.
     */
    suspend fun sendCancelRegistration(train_number: String, pa_ident: String, file_name: String, company: String, onlyWatcher: Boolean)
    suspend fun sendConfirmRequestToIS(requestConfirmationData: RequestConfirmationDataIS): Confirmation2Response
    /**
     * Unlike the IS confirmation above it, this one wraps its answer in NetworkResult.
     */
    suspend fun sendConfirmationRequestHV(confirmationRequestHV: ConfirmationRequestHV): NetworkResult<Confirmation1Response>
    suspend fun sendCrossingRensator(request: NotificationResultRequest)
    suspend fun sendDataTimeTableRequest(requestTimetableData: DataTimeTableRequestHV): NetworkResult<DataTimeTableResponse>
    suspend fun sendDataTrainRequest(request: DataTrainRequest): NetworkResult<DataTrainResponse>
    /**
     * isFileEnriched and fileVersion are nullable, so callers may pass null for either.
     */
    suspend fun sendFileOpened(file: String, isFileEnriched: Boolean?, fileVersion: Long?)
    /**
     * Both IS file calls take the same five values and return FileResponseIS directly, not wrapped
     * in NetworkResult.
     */
    suspend fun sendFileRequestEnhancedToIS(fileUrl: String, transaction_id: String, trainNumber: Int, validForDate: Long, paIdent: String): FileResponseIS
    /**
     * v2 defaults to true; Kotlin does not let an overriding function change that default, so
     * every implementation receives true when a caller leaves it out.
     */
    suspend fun sendFileRequestToEnrichedHv(request: FileRequestHv, v2: Boolean = true): NetworkResult<FileResponse>
    suspend fun sendFileRequestToHv(request: FileRequestHv, v2: Boolean = true): NetworkResult<FileResponse>
    suspend fun sendFileRequestToIS(fileUrl: String, transaction_id: String, trainNumber: Int, validForDate: Long, paIdent: String): FileResponseIS
    suspend fun sendGetAllStationData(): List<StationDataResponse>
    suspend fun sendGetAllTrainRequest(): GetAllTrainsResponse
    /**
     * The single-item calls take a Long id; the list calls take a train ident and a valid flag.
     */
    suspend fun sendGetBrakeItemRequest(id: Long): BrakeItem
    suspend fun sendGetBrakeRequest(trIdent: String, valid: Boolean): Brake
    suspend fun sendGetStationData(id: String): List<StationData>
    suspend fun sendGetTrainStatementItemRequest(id: Long): TrainStatementItem
    suspend fun sendGetTrainStatementRequest(trIdent: String, valid: Boolean): TrainStatementItems
    /**
     * Only this variant takes isCache; the PDF variant below has none.
     */
    suspend fun sendISDataTimeTableRequest(paIdent: String, trIdent: String, validForDay: Long, isCache: Boolean): DataTimetableResponseIS
    suspend fun sendISDataTimeTableRequestPDF(paIdent: String, trIdent: String, validForDay: Long): DataTimetableResponseIS
    suspend fun sendMove(latitude: Double, longitude: Double, tudu: String, isStationTudu: Boolean, speed: Long): MapResponse?
    suspend fun sendNotificationReceived(id: Int, date: Long)
    suspend fun sendQuiteNotification(latitude: Double, longitude: Double): QuiteNotificationResponse
    suspend fun sendRecords(l: List<SPORecordEntity>)
    suspend fun sendRegistration(trainNumber: String, paIdent: String, fileName: String, company: String, onlyWatcher: Boolean): RegistrationResponse
    suspend fun sendRegistrationQuiet(trainTransportId: String, quiet: Boolean)
    suspend fun sendRegistrationTrainDriver(trIdent: String, isD3: Boolean): RegistrationTrainDriverResponse
    suspend fun sendRemoveRegistrationTrainDriver(trIdent: String)
    suspend fun sendRenewRegistration(trainNumber: String, paIdent: String, fileName: String, company: String, onlyWatcher: Boolean): RegistrationResponse
    suspend fun sendRensator(idHistory: Long, fileName: String, isFileEnriched: Boolean?)
    /**
     * The delete calls return the raw Retrofit Response, so the caller reads the HTTP status
     * itself; the second takes an ArrayList of pairs rather than plain names.
     */
    suspend fun sendRensatorDelete(fileNames: List<String>): Response<Unit>
    suspend fun sendRensatorDelete2(files: ArrayList<NameWasEnhancedPair>): Response<Unit>
    suspend fun sendState(state: Boolean)
    /**
     * Takes longitude before latitude, the reverse of sendMove and sendQuiteNotification, so
     * arguments must follow this order.
     */
    suspend fun sendUpdateNotificationStatus(lng: Double, lat: Double, notificationEnabled: Boolean): UpdateNotificationResponse
    /**
     * This call and sendZobRensator return nullable answers, so null must be handled.
     */
    suspend fun sendVVRensator(vvId: Long): VVRensatorResponse?
    suspend fun sendZobAcquaintance(zobId: Long, time: Long)
    suspend fun sendZobRensator(zobId: Long): ZobRensatorResponse?
}
