package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.requests.RequestFactory
import cz.melterel.etd.model.network.response.GetAllTrainsBody
import cz.melterel.etd.model.network.response.GetAllTrainsResponse
import cz.melterel.etd.model.network.response.StationData
import cz.melterel.etd.model.network.response2.Brake
import cz.melterel.etd.model.network.response2.BrakeItem
import cz.melterel.etd.model.network.response2.DataTimetableResponseIS
import cz.melterel.etd.model.network.response2.TrainStatementItem
import cz.melterel.etd.model.network.response2.TrainStatementItems
import cz.melterel.etd.model.network2.requests.RequestDataTimetableBody
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Repository calls that fetch trains, brakes, station data and timetables from the API.
class EVMERIORepository(private val apiService: EvmerioAPI) : IETDRepository {

    /**
     * Exposed as a plain Java field. The station-data and all-trains calls check it for null after
     * loading the user.
     */
    @JvmField
    var userDataObject: UserDataObject? = null

    override suspend fun sendGetTrainStatementRequest(trIdent: String, valid: Boolean): TrainStatementItems {
        // Each call switches to Dispatchers.IO, so callers may suspend from the main thread while
        // the request and await run elsewhere.
        return withContext(Dispatchers.IO){
            log("Requesting (GetTrainStatementRequest) brake file with tr_ident = $trIdent")
            // The user is loaded before every request so that later reads of the user see the
            // loaded value.
            loadUserFromDatabase()
            // The valid flag is sent as lineStations.
            return@withContext apiService.requestGetTrainStatementAsync(
                trIdent = trIdent,
                lineStations = valid
            ).await().also {
                log("Response received")
            }
        }
    }

    override suspend fun sendGetTrainStatementItemRequest(id: Long): TrainStatementItem {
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
            // Here valid is sent as the brake flag, and the driver number comes from the loaded
            // user.
            return@withContext apiService.requestBrakeAsync(
                trIdent = trIdent,
                brake = valid,
                driverNumber = getUserDataObject().driverIc
            ).await().also {
                log("Response received - OK")
            }
        }
    }

    override suspend fun sendGetBrakeItemRequest(id: Long): BrakeItem {
        return withContext(Dispatchers.IO){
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
            val request = RequestFactory.getISDataTimeTableXMLRequest(
                userDataObject = getUserDataObject(),
                paIdent = paIdent,
                trIdent = trIdent,
                validForDay = validForDay,
                isCache = isCache
            )
            log("Request = $request")

            // The factory's body must be a RequestDataTimetableBody, or this cast throws
            // ClassCastException before anything is sent.
            return@withContext apiService.requestDataTimetableISAsync(
                request = request.body as RequestDataTimetableBody
            ).await().also { log("Response = $it") }
        }
    }

    override suspend fun sendGetStationData(id: String): List<StationData> {
        return withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            // Stops with an exception before any network call if no user is available after
            // loading.
            if(userDataObject == null){
                throw java.lang.Exception("userDataObject is not initialized ")
            }
            val response = apiService.getStationDataAsync(
                paIdent = id,
            ).await()

            // A missing station list becomes an empty list, so callers never receive null.
            return@withContext response.stationData ?: listOf()
        }
    }

    override suspend fun sendGetAllTrainRequest(): GetAllTrainsResponse {
        return withContext(Dispatchers.IO){
            loadUserFromDatabase()
            if(userDataObject == null){
                throw java.lang.Exception("userDataObject is not initialized ")
            }
            log("Sending getAllTrainsRequest")
            // The driver number is the only value this request body carries.
            val body = GetAllTrainsBody(
                driverNumber = getUserDataObject().driverIc
            )
            return@withContext GetAllTrainsResponse(
                trains = apiService.getAllMovesAsync(body).await().also {
                    log("Response: $it")
                }
            )
        }
    }

}
