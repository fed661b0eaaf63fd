package cz.melterel.etd.model.repositories

import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.database.tables.NotificationResultRequest
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.requests.RequestConfirmationDataIS
import cz.melterel.etd.model.network.requests.RequestFactory
import cz.melterel.etd.model.network.requests.bodies.DataTimeTableRequestHV
import cz.melterel.etd.model.network.response.Confirmation1Response
import cz.melterel.etd.model.network.response.Confirmation2Response
import cz.melterel.etd.model.network.response.DataTimeTableResponse
import cz.melterel.etd.model.network.response.RegistrationRequest
import cz.melterel.etd.model.network.validator.RequestValidator
import cz.melterel.etd.model.network2.requests.ConfirmRequestIS
import cz.melterel.etd.model.network2.requests.ConfirmationRequestHV
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import exceptions.CodedException
import exceptions.ValidationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Implements IETDRepository over EvmerioAPI. Some methods return NetworkResult, while others throw
 * on failure and leave handling to the caller.
 */
class EVMERIORepository(private val apiService: EvmerioAPI) : IETDRepository {

    /**
     * Read only after loadUserFromDatabase(). Reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userDataObject: UserDataObject

    override suspend fun sendBugReport(dto: BugReportDTO): NetworkResult<Unit> {
        return try {
            apiService.sendBugReports(dto)
            // Logged only after the API call returns, so failed sends are never logged here.
            log("sendBugReport  called${dto.email}")
            NetworkResult.Success(Unit)
        } catch (e: HttpException) {
            // HTTP errors and every other exception produce the same failure message, so the
            // caller always gets a result instead of an exception.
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
        withContext(Dispatchers.IO) {
            loadUserFromDatabase()

            // Turns a missing user into a plain Exception with a readable message instead of an
            // uninitialized-property error.
            if (!::userDataObject.isInitialized) throw Exception("userDataObject is not initialized ")
            val firebaseToken = userDataObject.firebaseToken
            // A null or empty token stops the call before any request is sent.
            if (firebaseToken.isNullOrEmpty()) throw Exception("Firebase token not found")

            log("Sending cancel registration")
            val response = apiService.sendRemoveRegistrationAsync(
                request = RegistrationRequest(
                    driverIc = userDataObject.driverIc,
                    firebaseToken = firebaseToken,
                    deviceSn = userDataObject.deviceSn,
                    trainNumber = train_number,
                    paIdent = pa_ident,
                    fileName = file_name,
                    company = company,
                    onlyWatcher = onlyWatcher,
                    registrationKey = getRegistrationKeyHolder().registrationKey()
                )
            ).await()


            // Only code 200 counts as success; any other code throws, including other 2xx codes.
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
            val confirmRequest =
                RequestFactory.getConfirmRequest(userDataObject, requestConfirmationData)
            RequestValidator.validateRequest(confirmRequest)
            log("Request = $confirmRequest")
            // The cast needs the factory to build a ConfirmRequestIS body; any other body type
            // throws ClassCastException.
            val response = apiService.requestConfirmAsync((confirmRequest.body as ConfirmRequestIS)).await()
            log("Response = $response")
            // Errors propagate to the caller and are not wrapped in NetworkResult.
            return@withContext response

        }

    }


    override suspend fun sendConfirmationRequestHV(confirmationRequestHV: ConfirmationRequestHV): NetworkResult<Confirmation1Response> {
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

            // This overwrites driver_ic on the caller's request object.
            request.driver_ic = userDataObject.driverIc
            // This check runs after the assignment, so an empty IC from the stored user is
            // rejected before sending.
            if (request.driver_ic.isEmpty()) throw ValidationException("driver ic is empty")

            log("sending crossing rensator: $request")
            val response = apiService.sendCrossingRensatorAsync(request).await()
            if (response.code == 200) {
                // OK
            } else {
                // The error text includes only the first message entry, and only when the list is
                // non-empty.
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
        return safeApiCall {
            apiService.sendDataTimeTableRequest(requestTimetableData)
        }
    }

}
