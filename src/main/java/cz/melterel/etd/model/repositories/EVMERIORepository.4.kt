package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.requests.RequestFactory
import cz.melterel.etd.model.network.requests.bodies.DataTrainRequest
import cz.melterel.etd.model.network.response.DataTrainResponse
import cz.melterel.etd.model.network.response.FileResponse
import cz.melterel.etd.model.network.response.OpenRensatorRequest
import cz.melterel.etd.model.network.response.StationDataResponse
import cz.melterel.etd.model.network.response2.FileResponseIS
import cz.melterel.etd.model.network.validator.RequestValidator
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.network2.requests.RequestFile
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EVMERIORepository  @Inject constructor(private val  apiService: EvmerioAPI) : IETDRepository {
    /**
     * Read only after loadUserFromDatabase(); each method calls that first, since reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var userDataObject : UserDataObject

    override suspend fun sendDataTrainRequest(request: DataTrainRequest): NetworkResult<DataTrainResponse> {
        return safeApiCall {
            log("sendDataTrainRequest called ")
            apiService.sendDataTrainRequest(request)
        }
    }
    override suspend fun sendFileOpened(file: String, isFileEnriched: Boolean?, fileVersion: Long?){
        // Runs the user load and the awaited call on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            log("Sending send file open with filename: $file")
            val request = OpenRensatorRequest(
                driverIc = userDataObject.driverIc,
                fileName = file,
                fileEnriched = isFileEnriched,
                fileVersion = fileVersion
            )

            // Not wrapped in safeApiCall, so any failure from await() propagates to the caller
            // instead of coming back as a NetworkResult.
            val response = apiService.sendOpenRensatorAsync(request).await()

            log("Opened file response: $response")
        }
    }
    override suspend fun sendFileRequestEnhancedToIS(fileUrl: String, transaction_id: String, trainNumber: Int, validForDate: Long, paIdent: String): FileResponseIS {
        return withContext(Dispatchers.IO) {
            log("Sending FileRequestEnhancedToIS to IS")

            loadUserFromDatabase()
            val request = RequestFactory.getFileRequestToIS(userDataObject, fileUrl, transaction_id, trainNumber,validForDate, paIdent)
            // Validation runs before logging and sending, so a rejected request never reaches the
            // API.
            RequestValidator.validateRequest(request)

            Logger.i("ETD_REPOSITORY", "Request = $request")


            // The cast throws ClassCastException if the factory's body is not a RequestFile,
            // before any network call.
            val response = apiService.requestFileEnhancedV2Async(request.body as RequestFile).await()
            log("Response = $response")

            response
        }
    }

    override suspend fun sendFileRequestToEnrichedHv(request: FileRequestHv, v2: Boolean): NetworkResult<FileResponse> {
        return safeApiCall {
            apiService.requestFileEnrichedHV(request)
        }
    }

    override suspend fun sendFileRequestToHv(request: FileRequestHv, v2: Boolean): NetworkResult<FileResponse> {
        return safeApiCall {
            apiService.requestFileHV(request)
        }
    }

    override suspend fun sendFileRequestToIS(fileUrl: String, transaction_id: String, trainNumber: Int, validForDate: Long, paIdent: String): FileResponseIS {
        return withContext(Dispatchers.IO) {
            log("Sending FileRequest to IS")

            loadUserFromDatabase()
            val request = RequestFactory.getFileRequestToIS(userDataObject, fileUrl, transaction_id, trainNumber, validForDate, paIdent)
            RequestValidator.validateRequest(request)

            Logger.i("ETD_REPOSITORY", "Request = $request")

            // Same cast rule as the enhanced call; the two methods differ only in the endpoint
            // used.
            val response = apiService.requestFileAsyncV2(request.body as RequestFile).await()
            log("Response = $response")

            response
        }
    }
    override suspend fun sendGetAllStationData(): List<StationDataResponse> {
        return withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            var response = emptyList<StationDataResponse>()

            // Guards the case where loading did not set the user, failing with a plain Exception.
            if (!this@EVMERIORepository::userDataObject.isInitialized) {
                throw Exception("userDataObject is not initialized ")
            }

            response
        }
    }
}
