/*
 * Declares a Retrofit interface for one server's HTTP endpoints, so nothing here runs on its own:
 * a Retrofit instance builds the implementation, serializes each @Body with its converter and
 * parses each response into the declared type. Two call styles are mixed. Suspend functions return
 * the parsed body directly and throw on failure. Functions that return Deferred need a call
 * adapter for Deferred registered on that Retrofit instance, and the caller must await the result.
 * Paths without a leading slash, such as "LOG/...", resolve against the base URL's path, while
 * paths starting with "/" replace that path and keep only scheme and host. Query parameters whose
 * value is null are left out of the URL.
 */
package cz.melterel.etd.model.network.api

import app.profile.EmptyResponse
import kotlinx.coroutines.Deferred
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
import cz.melterel.etd.model.network2.requests.CheckVersionRequest
import cz.melterel.etd.model.network2.requests.CheckVersionResponse
import cz.melterel.etd.model.network2.requests.ConfirmRequestIS
import cz.melterel.etd.model.network2.requests.ConfirmationRequestHV
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.network2.requests.RequestDataTimetableBody
import cz.melterel.etd.model.network2.requests.RequestFile
import cz.melterel.etd.model.network2.requests.TTPRequest
import cz.melterel.etd.model.openid.ConfigBody
import cz.melterel.etd.model.openid.JwtTokenBody
import cz.melterel.etd.model.openid.TokenRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API of the EVMERIO server
 */
interface EvmerioAPI {


    /**
     * Suspend GET to an absolute path that ends in a slash, so the request goes to that exact
     * directory-style URL on the base URL's host. Only trackName has to be given. The three
     * Boolean flags have Kotlin defaults that the caller's code fills in, so Retrofit always sends
     * all four parameters. With only a track name, the query is
     * trackName=<name>&ETCSContent=true&content=false&onlyValid=true. Values are URL-encoded, and
     * Booleans are written as "true" or "false". Because the return type is the bare
     * EtcsHeaderResponse and not Response, a non-2xx status is thrown as an exception instead of
     * being returned.
     */
    @GET("/core/api/v1/etcs/")
    suspend fun getEtcsData(
        @Query("trackName") trackName: String,
        @Query ("ETCSContent") etcsContent: Boolean = true,
        @Query ("content") content: Boolean = false,
        @Query("onlyValid") onlyValid: Boolean = true
    ) : EtcsHeaderResponse



    /**
     * Retrieve brake acquaintance data by train number and date
     * */
    @GET("LOG/ValidatorTrain")
    fun requestBrakeByTrain(
        @Query("train_number") train_number: Int,
        @Query("date") date: Long,
        @Query("rensator") rensator: Boolean = true

    ): Deferred<ZobAcquaintanceData>

    /**
     * Retrieve brake acquaintance data by user and time range
     * */
    @GET("LOG/ValidatorUser")
    fun requestBrakeByUser(
        @Query("driver_ic") driver_ic: String,
        @Query("name") name: String,
        @Query("sap_id") sap_id: String,
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("rensator") rensator: Boolean = true
    ): Deferred<ZobAcquaintanceData>

    /**
     * Retrieve train brake data
     */
    @GET("LOG/TrainBrake_cloud")
    fun requestBrakeAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("trainTransportID") trainTransportID: String? = null,
        @Query("data") data: Boolean = false,
        @Query("showInvalided") showInvalided: Boolean = true,
        @Query("allBrakeItems") allBrakeItems: Boolean = true,
        @Query("valid") valid: Boolean,
        @Query("driverIc") driverIc: String? = null
    ): Deferred<Brake>


    /**
     * Request the extended file via API 2
     */
    @POST("LOG/ISExtendedFile3_cloud")
    fun requestFileEnhancedV2Async(@Body body: RequestFile): Deferred<FileResponseIS>


    /**
     * Posts a FileRequestHv as the request body and suspends until a FileResponse is parsed. The
     * same body type is sent to the "/enriched" and "/ttp" variants below. The three calls differ
     * only in the last path segment and, for "/ttp", the response class, so a caller picks the
     * kind of file by choosing the method, not through a field in the body. A non-2xx status or a
     * body the converter cannot parse is thrown from the suspend call.
     */
    @POST("/core/api/v2/hv/fileRequest")
    suspend fun requestFileHV(@Body body : FileRequestHv): FileResponse

    /**
     * Returns a Deferred immediately. The request's outcome is only seen when the caller awaits
     * it, so an exception from a failed call is raised at await, not here. The contentType
     * parameter is sent as a Content-Type header and defaults to "application/json". A caller who
     * passes only the request body therefore gets that header without setting it. Because the
     * parameter is declared before the body, callers that skip it have to name the request
     * argument.
     */
    @POST("/core/api/v1/is/dataTimetableRequest")
    fun requestDataTimetableISAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: RequestDataTimetableBody
    ): Deferred<DataTimetableResponseIS>

    /**
     * Same request shape and response class as requestFileHV, but the path ends in "/enriched".
     * Code that switches between the plain and the enriched file can reuse one FileRequestHv
     * instance and one FileResponse handler for both. Only the chosen method decides which
     * endpoint is called.
     */
    @POST("/core/api/v2/hv/fileRequest/enriched")
    suspend fun requestFileEnrichedHV(@Body body : FileRequestHv): FileResponse

    /**
     * Takes the same FileRequestHv body as the plain and enriched file requests, but parses the
     * reply as TTPResponse instead of FileResponse. The result type matches getLineNamesForFile,
     * which posts a TTPRequest to the v3 "is" path instead of this v2 "hv" path. Callers that
     * handle TTPResponse can take the result of either method, but each method takes its own
     * request type.
     */
    @POST("/core/api/v2/hv/fileRequest/ttp")
    suspend fun requestFileTTP(@Body body : FileRequestHv): TTPResponse


    /**
     * Request the file via API 2
     */
    @POST("LOG/ISFile3_cloud")
    fun requestFileAsyncV2(@Body body: RequestFile): Deferred<FileResponseIS>

    /**
     * Request the extended file of the train
     */
    @POST("LOG/ExtendedFile_cloud")
    fun requestFileEnhancedAsync(@Body body: RequestFile): Deferred<FileResponseIS>

    /**
     * Request the file of the train
     */
    @POST("LOG/ISFile_cloud")
    fun requestFileAsync(@Body body: RequestFile): Deferred<FileResponseIS>

    /**
     * Send the quiet setting of notifications
     */
    @POST("LOG/QuiteNotificationV2_cloud")
    fun sendQuiteNotificationAsync(@Body body: QuiteNotificationRequest): Deferred<QuiteNotificationResponse>


    /**
     * Send brake acquaintance
     */
    @POST("LOG/BrakeAcquitance/{idBrakeItem}")
    fun sendZobAcquaintanceAsync(
        @Path("idBrakeItem") idBrakeItem: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: ZobRensatorBodyRequest
    ): Deferred<OpenRensatorResponse>

    /**
     * Send brake open rensator
     */
    @POST("LOG/BrakeOpenRensator/{idBrakeItem}")
    fun sendZobRensatorAsync(
        @Path("idBrakeItem") idBrakeItem: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: ZobRensatorBodyRequest
    ): Deferred<ZobRensatorResponse>

    /**
     * Remove train driver registration
     */
    @DELETE("LOG/DriverRegistration_cloud")
    fun removeTrainDriverRegistrationAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("trainTransportID") trainTransportID: String,
        @Query("driverIc") driverIc: String,
    ): Deferred<Response<Unit>>


    /**
     * Collect line names for the file
     */
    @POST("/core/api/v3/is/fileRequest/ttp")
    suspend fun getLineNamesForFile(@Body body: TTPRequest) : TTPResponse

    /**
     * The two numbered confirmation steps are separate calls, each with its own request and
     * response pair. This one posts to a path with a v2 segment, while the Confirmation2 call
     * below uses v1, so changing the API version for one step leaves the other unchanged. The
     * result comes from awaiting the returned Deferred. sendConfirmationRequest further down also
     * yields a Confirmation1Response, but it is a suspend call to a different path.
     */
    @POST("/core/api/v2/hv/Confirmation1Request")
    fun requestConfirm1HVAsync(
        @Body body: Confirmation1Request
    ): Deferred<Confirmation1Response>

    /**
     * Posts a Confirmation2Request to the v1 "hv" path and returns a Deferred of
     * Confirmation2Response. The same response class comes back from requestConfirmAsync, which
     * posts a ConfirmRequestIS to a relative "LOG/" path. A consumer of Confirmation2Response can
     * therefore serve both the HV and the IS confirmation flows, while the request bodies and
     * hosts' paths stay different.
     */
    @POST("/core/api/v1/hv/Confirmation2Request")
    fun requestConfirm2HVAsync(
        @Body body: Confirmation2Request
    ): Deferred<Confirmation2Response>


    /**
     * Request IS confirmation
     */
    @POST("LOG/ISConfirmation_cloud")
    fun requestConfirmAsync(@Body body: ConfirmRequestIS): Deferred<Confirmation2Response>

    /**
     * Retrieve train brake item
     */
    @GET("LOG/TrainBrakeItem_cloud")
    fun requestBrakeItemAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("id") id: Long? = null,
        @Query("data") data: Boolean = true
    ): Deferred<BrakeItem>

    /**
     * Request train activation
     */
    @GET("LOG/Activation_cloud")
    fun requestActivationAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("id") id: Int? = null,
        @Query("pathID") pathID: String? = null,
        @Query("trainNumber") trainNumber: String? = null,
        @Query("trainID") trainID: String? = null,
        @Query("validForDay") validForDay: String? = null,
        @Query("data") data: Boolean = false,
        @Query("pathInfo") pathInfo: Boolean = false

    ): Deferred<ActivationResponse>

    /**
     * Retrieve train statements
     */
    @GET("LOG/TrainStatement_cloud")
    fun requestGetTrainStatementAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("trainTransportID") trainTransportID: String? = null,
        @Query("data") data: Boolean = false,
        @Query("showInvalided") showInvalided: Boolean = false,
        @Query("valid") valid: Boolean
    ): Deferred<TrainStatementItems>

    /**
     * Retrieve train statement item
     */
    @GET("LOG/TrainStatementItem_cloud")
    fun requestGetTrainStatementItemAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("id") id: Long? = null,
        @Query("data") data: Boolean = true
    ): Deferred<TrainStatementItem>

    /**
     * Send train movement (version 3)
     */
    @POST("LOG/MoveV3_cloud")
    fun sendMoveV3Async(@Body body: TrainMoveRequest): Deferred<MapResponse>

    /**
     * Send train movement
     */
    @POST("LOG/MoveV2_cloud")
    fun sendMoveAsync(@Body body: TrainMoveRequest): Deferred<MapResponse>

    /**
     * Send registration
     */
    @POST("LOG/SendRegistration_cloud")
    fun sendRegistrationAsync(@Body body: RegistrationRequest): Deferred<RegistrationResponse>


    /**
     * Renew watcher registration
     */
    @POST("LOG/RenewWatcherRegistration_cloud")
    fun sendRenewRegistrationAsync(@Body body: RegistrationRequest): Deferred<RegistrationResponse>

    /**
     * Cancellation of registration
     */
    @POST("LOG/RemoveRegistration_cloud")
    fun sendRemoveRegistrationAsync(@Body body: RegistrationRequest): Deferred<RegistrationResponse>

    /**
     * Update notification status
     */
    @POST("LOG/UpdateNotificationStatus_cloud")
    fun sendUpdateNotificationStatusAsync(@Body body: UpdateNotificationRequest): Deferred<UpdateNotificationResponse>

    /**
     * Train driver registration
     */
    @POST("LOG/DriverRegistration_cloud")
    fun requestRegistrationAsync(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: RegistrationTrainDriverRequest
    ): Deferred<RegistrationTrainDriverResponse>

    /**
     * Sending notification that alert was received
     */
    @POST("LOG/ReceivedNotification_cloud")
    fun sendNotificationReceivedAsync(@Body body: NotificationReceivedRequest): Deferred<Response<Unit>>

    /**
     * Retrieve list of all trains in EVMERIO system
     */
    @POST("LOG/GetAllMoves_cloud")
    fun getAllMovesAsync(
        @Body body: GetAllTrainsBody
    ): Deferred<List<PayloadGetAllTrain>>


    /**
     * Retrieve the list of all stations
     */
    @GET("/core/api/v1/station/search")
    fun getAllStationDataAsync(
        @Query("stationNumber") stationNumber: String = "stationInfo"
    ): Deferred<List<StationDataResponse>>

    /**
     * Retrieve station information by station number
     */
    @GET("/core/api/v1/station/search")
    fun getStationDataAsync(
        @Query("stationNumber") stationNumber: String,
        @Query("data") data: Boolean = true,
        @Query("useDefault") useDefault : Boolean = true

    ): Deferred<StationDataResponse>


    /**
     * Retrieve JWT config
     */
    @GET("/core/api/v1/auth/config")
    fun getJwtConfig(): Deferred<ConfigBody>
    /**
     * Retrieve autorization token
     */
    @POST("/core/api/v1/auth/token")
    fun getJwtToken(@Body body: TokenRequestBody): Deferred<JwtTokenBody>

    /**
     * Send HV confirmation request
     */
    @POST("/core/api/v2/hv/ConfirmationRequest")
    suspend fun sendConfirmationRequest(@Body requestBody: ConfirmationRequestHV) : Confirmation1Response

    /**
     * Send HV train data request
     */
    @POST("/core/api/v2/hv/dataTrainRequest")
    suspend fun sendDataTrainRequest(@Body requestBody: DataTrainRequest) : DataTrainResponse

    /**
     * Send HV timetable data request
     */
    @POST("/core/api/v2/hv/dataTimetableRequest")
    suspend fun sendDataTimeTableRequest(@Body requestBody: DataTimeTableRequestHV) : DataTimeTableResponse


    /**
     * Suspend POST to a path nested under the v2 "hv" fileRequest endpoints, with a
     * CheckVersionRequest body. The reply is parsed into CheckVersionResponse. As with the other
     * suspend methods whose return type is not Response, a non-2xx status or a parse failure is
     * thrown to the caller instead of being returned as a value.
     */
    @POST("/core/api/v2/hv/fileRequest/version/check")
    suspend fun sendVersionCheck(@Body body: CheckVersionRequest) : CheckVersionResponse

    /**
     * Send rensator to EVMERIO for crossing
     */
    @POST("/core/api/v1/quittance/crossingQuittance")
    fun sendCrossingRensatorAsync(@Body body: NotificationResultRequest): Deferred<RensatorResponse>

    /**
     * This posts to the same URL as sendDeleteRensatorAsync. The two differ only in the body
     * class the converter serializes, so the JSON shape depends on which method is called.
     * Response<Unit> means a non-2xx status is returned, not thrown, so callers have to check
     * isSuccessful. Any response body is discarded, while network failures still throw.
     */
    @POST("/core/api/v2/quittance/quittanceDelete")
    fun sendDeleteRensator2Async(@Body body: RensatorDeleteEnhanced): Deferred<Response<Unit>>

    /**
     * This uses the same endpoint as sendDeleteRensator2Async but sends a RensatorDelete body
     * instead of RensatorDeleteEnhanced. Error statuses arrive in the returned Response and are
     * not thrown.
     */
    @POST("/core/api/v2/quittance/quittanceDelete")
    fun sendDeleteRensatorAsync(@Body body: RensatorDelete): Deferred<Response<Unit>>

    /**
     * Send rensator
     * */
    @POST("/core/api/v1/rensator/rensator")
    fun sendRensatorAsync(@Body body: Rensator): Deferred<EmptyResponse>

    /**
     * Set the quiet mode of a driver registration
     */
    @POST("LOG/RegistrationQuiet")
    fun sendRegistrationQuiet(
        @Query("trainTransportID") trainTransportID: String,
        @Query("driverIc") driverIc: String,
        @Query("quiet") quiet: Boolean
    ): Deferred<EmptyResponse>

    /**
     * Send registration rensator
     */
    @POST("LOG/RegistrationRensator_cloud")
    fun sendRegistrationRensatorAsync(@Body body: RegistrationRensatorRequest): Deferred<RegistrationRensatorResponse>

    /**
     * Send open rensator
     */
    @POST("/core/api/v1/quittance/openQuittance")
    fun sendOpenRensatorAsync(@Body body: OpenRensatorRequest): Deferred<OpenRensatorResponse>

    /**
     * Send VV rensator for a train statement item
     */
    @POST("LOG/TrainStatementOpenRensator/{idBrakeItem}")
    fun sendVVRensatorAsync(
        @Path("idBrakeItem") idBrakeItem: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: VVRensatorBodyRequest
    ): Deferred<VVRensatorResponse>

    /**
     * Retrieve notes that should not be displayed
     */
    @GET("/LOG/ZobNotes")
    suspend fun getNotesToNotDisplay() : NotesToNotDisplayDTO

    /**
     * Send bug report
     */
    @POST("/LOG/SendServiceData")
    suspend fun sendBugReports(@Body bugReport: BugReportDTO)

    /**
     * Retrieve track section qualifier
     */
    @GET("/LOG/TrackQualifier")
    suspend fun getTrackSectionQualifier() : TrackSectionQualifierDTO

}
