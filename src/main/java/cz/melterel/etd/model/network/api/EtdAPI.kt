/*
 * Declares the HTTP contract that Retrofit turns into a client for the LOG server, with each
 * method tying one endpoint to a request shape and a typed reply. Annotations decide whether an
 * argument becomes a query parameter, a path segment, a header or a converted request body. Most
 * methods return a Deferred that the caller must await. A few wrap the reply in Response<Unit> so
 * the status can be read without a decoded body. The suspend methods at the end return the decoded
 * body directly inside a coroutine. The interface holds no state, so the order of calls is left to
 * its callers.
 */
package cz.melterel.etd.model.network.api

import app.profile.EmptyResponse

import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.main.fragments.bugreports.model.NotesToNotDisplayDTO
import cz.melterel.etd.main.fragments.bugreports.model.TrackSectionQualifierDTO
import cz.melterel.etd.model.database.tables.NotificationResultRequest
import cz.melterel.etd.model.network.ActivationResponse
import cz.melterel.etd.model.network.requests.RensatorDelete
import cz.melterel.etd.model.network.requests.RensatorDeleteEnhanced
import cz.melterel.etd.model.network.requests.bodies.Confirmation1Request
import cz.melterel.etd.model.network.requests.bodies.Confirmation2Request
import cz.melterel.etd.model.network.requests.bodies.Rensator
import cz.melterel.etd.model.network.response.Confirmation1Response
import cz.melterel.etd.model.network.response.Confirmation2Response
import cz.melterel.etd.model.network.response.EtcsHeaderResponse
import cz.melterel.etd.model.network.response.GetAllTrainsBody
import cz.melterel.etd.model.network.response.MapResponse
import cz.melterel.etd.model.network.response.NotificationReceivedRequest
import cz.melterel.etd.model.network.response.OpenRensatorRequest
import cz.melterel.etd.model.network.response.OpenRensatorResponse
import cz.melterel.etd.model.network.response.PayloadGetAllTrain
import cz.melterel.etd.model.network.response.QuiteNotificationRequest
import cz.melterel.etd.model.network.response.QuiteNotificationResponse
import cz.melterel.etd.model.network.response.RensatorResponse
import cz.melterel.etd.model.network.response.RegistrationRensatorRequest
import cz.melterel.etd.model.network.response.RegistrationRensatorResponse
import cz.melterel.etd.model.network.response.RegistrationRequest
import cz.melterel.etd.model.network.response.RegistrationResponse
import cz.melterel.etd.model.network.response.RegistrationTrainDriverRequest
import cz.melterel.etd.model.network.response.RegistrationTrainDriverResponse
import cz.melterel.etd.model.network.response.StationDataResponse
import cz.melterel.etd.model.network.response.TrainMoveRequest
import cz.melterel.etd.model.network.response.UpdateNotificationRequest
import cz.melterel.etd.model.network.response.UpdateNotificationResponse
import cz.melterel.etd.model.network.response.VVRensatorBodyRequest
import cz.melterel.etd.model.network.response.VVRensatorResponse
import cz.melterel.etd.model.network.response.ZobRensatorBodyRequest
import cz.melterel.etd.model.network.response.ZobRensatorResponse
import cz.melterel.etd.model.network.response.ttp.TTPResponse
import cz.melterel.etd.model.network.response2.Brake
import cz.melterel.etd.model.network.response2.BrakeItem
import cz.melterel.etd.model.network.response2.DataTimetableResponseIS
import cz.melterel.etd.model.network.response2.FileResponseIS
import cz.melterel.etd.model.network.response2.TrainStatementItem
import cz.melterel.etd.model.network.response2.TrainStatementItems
import cz.melterel.etd.model.network2.requests.ConfirmRequestIS
import cz.melterel.etd.model.network2.requests.RequestDataTimetableBody
import cz.melterel.etd.model.network2.requests.RequestFile
import cz.melterel.etd.model.network2.requests.TTPRequest
import cz.melterel.etd.model.openid.ConfigBody
import cz.melterel.etd.model.openid.JwtTokenBody
import cz.melterel.etd.model.openid.TokenRequestBody

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit leaves a null query argument out of the URL and sends a Boolean as the text true or
 * false. Because of this, the default values below still shape a request when callers pass
 * nothing.
 */
interface EtdAPI {
    /**
     * With only stationNumber given, the defaults fill in the rest, so stationNumber "123" yields
     * LOG/StationParameters_cloud?stationNumber=123&data=true&useDefault=true.
     */
    @GET("LOG/StationParameters_cloud")
    fun getStationDataAsync(
        @Query(value = "stationNumber") stationNumber: String,
        @Query(value = "data") data: Boolean = true,
        @Query(value = "useDefault") useDefault: Boolean = true
    ): Deferred<StationDataResponse>

    /**
     * Returns a list instead of a single station, and stationKey defaults to the literal
     * stationInfo, so a call with no arguments still sends that key.
     */
    @GET("LOG/StationInfo")
    fun getAllStationDataAsync(
        @Query(value = "stationKey") stationKey: String = "stationInfo"
    ): Deferred<List<StationDataResponse>>

    /**
     * Every lookup key is optional and dropped when null, while both flags are always sent. For
     * example, id = 5 with all else left alone gives ?id=5&data=false&pathInfo=false.
     */
    @GET("LOG/Activation_cloud")
    fun requestActivationAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query(value = "id") id: Int? = null,
        @Query(value = "pathID") pathID: String? = null,
        @Query(value = "trainNumber") trainNumber: String? = null,
        @Query(value = "trainID") trainID: String? = null,
        @Query(value = "validForDay") validForDay: String? = null,
        @Query(value = "data") data: Boolean = false,
        @Query(value = "pathInfo") pathInfo: Boolean = false
    ): Deferred<ActivationResponse>

    /**
     * valid has no default, so every caller must choose it. data and showInvalided default to
     * false, and a null trainTransportID is left out of the query.
     */
    @GET("LOG/TrainStatement_cloud")
    fun requestGetTrainStatementAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query(value = "trainTransportID") trainTransportID: String? = null,
        @Query(value = "data") data: Boolean = false,
        @Query(value = "showInvalided") showInvalided: Boolean = false,
        @Query(value = "valid") valid: Boolean
    ): Deferred<TrainStatementItems>

    /**
     * date is sent as its decimal text and rensator defaults to true. The reply type is the same
     * one requestBrakeByUser decodes.
     */
    @GET("LOG/ValidatorTrain")
    fun requestBrakeByTrain(
        @Query(value = "train_number") trainNumber: Int,
        @Query(value = "date") date: Long,
        @Query(value = "rensator") rensator: Boolean = true
    ): Deferred<ZobAcquaintanceData>

    /**
     * All identifying arguments are non-null, so each always appears in the query. The Long bounds
     * from and to are sent as decimal text exactly as given.
     */
    @GET("LOG/ValidatorUser")
    fun requestBrakeByUser(
        @Query(value = "driver_ic") driverIc: String,
        @Query(value = "name") name: String,
        @Query(value = "sap_id") sap_id: String,
        @Query(value = "from") from: Long,
        @Query(value = "to") to: Long,
        @Query(value = "rensator") rensator: Boolean = true
    ): Deferred<ZobAcquaintanceData>

    /**
     * The query key is id even though the Kotlin parameter is called name. Passing null drops it,
     * leaving only data=true.
     */
    @GET("LOG/TrainStatementItem_cloud")
    fun requestGetTrainStatementItemAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query(value = "id") name: Long? = null,
        @Query(value = "data") data: Boolean = true
    ): Deferred<TrainStatementItem>

    /**
     * showInvalided and allBrakeItems both default to true, whereas the train-statement call above
     * defaults showInvalided to false. driverIc is omitted when null.
     */
    @GET("LOG/TrainBrake_cloud")
    fun requestBrakeAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query(value = "trainTransportID") trainTransportID: String? = null,
        @Query(value = "data") data: Boolean = false,
        @Query(value = "showInvalided") showInvalided: Boolean= true,
        @Query(value = "allBrakeItems") allBrakeItems: Boolean= true,
        @Query(value = "valid") valid: Boolean,
        @Query(value = "driverIc") driverIc: String? = null
    ): Deferred<Brake>

    /**
     * Like the train-statement item call, the name argument fills the id query key and data
     * defaults to true.
     */
    @GET("LOG/TrainBrakeItem_cloud")
    fun requestBrakeItemAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query(value = "id") name: Long? = null,
        @Query(value = "data") data: Boolean = true
    ): Deferred<BrakeItem>

    /**
     * The two confirmation steps post different request types and decode different replies, so the
     * first step's classes cannot be sent to the second path.
     */
    @POST("LOG/Confirmation1_cloud")
    fun requestConfirm1HVAsync(@Body request: Confirmation1Request): Deferred<Confirmation1Response>

    @POST("LOG/Confirmation2_cloud")
    fun requestConfirm2HVAsync(@Body request: Confirmation2Request): Deferred<Confirmation2Response>

    /**
     * The four file endpoints from here share RequestFile and FileResponseIS, so only the path
     * selects which server variant answers, and swapping one for another still compiles.
     */
    @POST("LOG/ISFile_cloud")
    fun requestFileAsync(@Body request: RequestFile): Deferred<FileResponseIS>

    @POST("LOG/ISFile3_cloud")
    fun requestFileAsyncV2(@Body request: RequestFile): Deferred<FileResponseIS>

    @POST("LOG/ExtendedFile_cloud")
    fun requestFileEnhancedAsync(@Body request: RequestFile): Deferred<FileResponseIS>

    @POST("LOG/ISExtendedFile3_cloud")
    fun requestFileEnhancedV2Async(@Body request: RequestFile): Deferred<FileResponseIS>

    /**
     * Unlike the other POST calls with a body, this one also takes the Content-Type header
     * argument, which defaults to application/json.
     */
    @POST("LOG/ISDataTimetable2_cloud")
    fun requestDataTimetableISAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: RequestDataTimetableBody
    ): Deferred<DataTimetableResponseIS>

    /**
     * Decodes into Confirmation2Response, the same reply type as the second confirmation step.
     */
    @POST("LOG/ISConfirmation_cloud")
    fun requestConfirmAsync(@Body request: ConfirmRequestIS): Deferred<Confirmation2Response>

    /**
     * Response<Unit> keeps the status code and headers while discarding the body content, so
     * callers judge success from the status and not from a decoded object.
     */
    @POST("LOG/RensatorDelete_cloud")
    fun sendDeleteRensatorAsync(@Body request: RensatorDelete): Deferred<Response<Unit>>

    /**
     * Handles the reply the same way as sendDeleteRensatorAsync but posts a RensatorDeleteEnhanced
     * body to its own path.
     */
    @POST("LOG/RensatorDeleteV2_cloud")
    fun sendDeleteRensator2Async(@Body request: RensatorDeleteEnhanced): Deferred<Response<Unit>>

    /**
     * idBrakeItem fills the {idBrakeItem} segment and Retrofit URL-encodes it, so "42" posts to
     * LOG/BrakeOpenRensator/42.
     */
    @POST("LOG/BrakeOpenRensator/{idBrakeItem}")
    fun sendZobRensatorAsync(
        @Path("idBrakeItem") idBrakeItem: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: ZobRensatorBodyRequest
    ): Deferred<ZobRensatorResponse>

    /**
     * Same body type as the rensator call above, but the reply is read as OpenRensatorResponse,
     * so the two endpoints are not interchangeable.
     */
    @POST("LOG/BrakeAcquitance/{idBrakeItem}")
    fun sendZobAcquaintanceAsync(
        @Path("idBrakeItem") idBrakeItem: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: ZobRensatorBodyRequest
    ): Deferred<OpenRensatorResponse>

    /**
     * Follows the same path-parameter pattern as the brake-item calls, but under
     * TrainStatementOpenRensator with its own body and reply types.
     */
    @POST("LOG/TrainStatementOpenRensator/{idBrakeItem}")
    fun sendVVRensatorAsync(
        @Path("idBrakeItem") idBrakeItem: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: VVRensatorBodyRequest
    ): Deferred<VVRensatorResponse>

    /**
     * The remove, send and renew registration calls all share RegistrationRequest and
     * RegistrationResponse, so the path alone separates the three actions.
     */
    @POST("LOG/RemoveRegistration_cloud")
    fun sendRemoveRegistrationAsync(@Body request: RegistrationRequest): Deferred<RegistrationResponse>

    @POST("LOG/SendRegistration_cloud")
    fun sendRegistrationAsync(@Body request: RegistrationRequest): Deferred<RegistrationResponse>

    @POST("LOG/RenewWatcherRegistration_cloud")
    fun sendRenewRegistrationAsync(@Body request: RegistrationRequest): Deferred<RegistrationResponse>

    /**
     * Both identifiers are required query values, and the Response<Unit> reply exposes the status
     * code to the caller.
     */
    @DELETE("LOG/DriverRegistration_cloud")
    fun removeTrainDriverRegistrationAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query(value = "trainTransportID") trainTransportID: String,
        @Query(value = "driverIc") driverIc: String,
    ): Deferred<Response<Unit>>

    /**
     * Uses the same path as the DELETE call above, so the HTTP method alone separates the two
     * driver-registration calls.
     */
    @POST("LOG/DriverRegistration_cloud")
    fun requestRegistrationAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: RegistrationTrainDriverRequest
    ): Deferred<RegistrationTrainDriverResponse>

    @POST("LOG/RegistrationRensator_cloud")
    fun sendRegistrationRensatorAsync(@Body request: RegistrationRensatorRequest): Deferred<RegistrationRensatorResponse>

    /**
     * All of its data travels in the query string, with no request body, and the quiet flag has no
     * default.
     */
    @POST("LOG/RegistrationQuiet")
    fun sendRegistrationQuiet(
        @Query(value = "trainTransportID") trainTransportID: String,
        @Query(value = "driverIc") driverIc: String,
        @Query(value = "quiet") quiet: Boolean
    ): Deferred<EmptyResponse>

    /**
     * sendMoveAsync and sendMoveV3Async take and return identical types and differ only in path.
     */
    @POST("LOG/MoveV2_cloud")
    fun sendMoveAsync(@Body request: TrainMoveRequest): Deferred<MapResponse>

    @POST("LOG/MoveV3_cloud")
    fun sendMoveV3Async(@Body request: TrainMoveRequest): Deferred<MapResponse>

    /**
     * Like the delete calls, this one returns Response<Unit>, so only the status tells the caller
     * whether the server accepted it.
     */
    @POST("LOG/ReceivedNotification_cloud")
    fun sendNotificationReceivedAsync(@Body request: NotificationReceivedRequest): Deferred<Response<Unit>>

    @POST("LOG/OpenRensator_cloud")
    fun sendOpenRensatorAsync(@Body request: OpenRensatorRequest): Deferred<OpenRensatorResponse>

    @POST("LOG/CrossingRensator_cloud")
    fun sendCrossingRensatorAsync(@Body request: NotificationResultRequest): Deferred<RensatorResponse>

    @POST("LOG/QuiteNotificationV2_cloud")
    fun sendQuiteNotificationAsync(@Body request: QuiteNotificationRequest): Deferred<QuiteNotificationResponse>

    @POST("LOG/UpdateNotificationStatus_cloud")
    fun sendUpdateNotificationStatusAsync(@Body request: UpdateNotificationRequest): Deferred<UpdateNotificationResponse>

    /**
     * Posts a Rensator body and decodes an EmptyResponse, so the caller gets nothing back but
     * completion or failure.
     */
    @POST("LOG/Quitance_cloud")
    fun sendRensatorAsync(@Body request: Rensator): Deferred<EmptyResponse>

    /**
     * A POST that returns a list, with its criteria carried in GetAllTrainsBody instead of the
     * URL.
     */
    @POST("LOG/GetAllMoves_cloud")
    fun getAllMovesAsync(@Body request: GetAllTrainsBody): Deferred<List<PayloadGetAllTrain>>

    /**
     * This path and those after it start with a slash, so Retrofit resolves them from the host
     * root and drops any path in the base URL. With a base path of api/, LOG/X goes under api/
     * while /LOG/X does not.
     */
    @POST("/LOG/ETDToken")
    fun getJwtToken(@Body request: TokenRequestBody): Deferred<JwtTokenBody>

    @GET("/LOG/ETDConfig")
    fun getJwtConfig(): Deferred<ConfigBody>

    /**
     * Because the method is a suspend function, the decoded reply is returned directly, and a
     * non-2xx status is thrown to the caller as an HttpException. The etcsOnly argument is sent
     * under the query key ETCSContent.
     */
    @GET("/LOG/DataETCS")
    suspend fun getEtcsData(
        @Query(value = "trackName") trackName: String,
        @Query(value = "ETCSContent") etcsOnly: Boolean = true,
        @Query(value = "content") content: Boolean = false,
        @Query(value = "onlyValid") onlyValid: Boolean = true
    ): EtcsHeaderResponse

    /**
     * Posts a TTPRequest body and returns the decoded TTPResponse directly, with failing statuses
     * thrown as for getEtcsData.
     */
    @POST("/LOG/DataETCSForPDF")
    suspend fun getLineNamesForFile(@Body request: TTPRequest): TTPResponse

    /**
     * With no declared return type, the reply body is discarded, but a failing status still
     * throws.
     */
    @POST("/LOG/SendServiceData")
    suspend fun sendBugReports(@Body body: BugReportDTO)

    /**
     * Takes no arguments and decodes the reply into NotesToNotDisplayDTO, failing by exception
     * like the other suspend calls.
     */
    @GET("/LOG/ZobNotes")
    suspend fun getNotesToNotDisplay(): NotesToNotDisplayDTO

    @GET("/LOG/TrackQualifier")
    suspend fun getTrackSectionQualifier(): TrackSectionQualifierDTO

}
