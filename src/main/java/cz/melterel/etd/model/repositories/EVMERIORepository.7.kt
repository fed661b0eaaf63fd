package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.requests.EtdRequest
import cz.melterel.etd.model.network.requests.RensatorDeleteEnhanced
import cz.melterel.etd.model.network.requests.RequestFactory
import cz.melterel.etd.model.network.response.RegistrationRensatorRequest
import cz.melterel.etd.model.network.response.RegistrationRequest
import cz.melterel.etd.model.network.response.RegistrationResponse
import cz.melterel.etd.model.network.response.RegistrationTrainDriverResponse
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity
import exceptions.RegistrationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class EVMERIORepository(private val apiService: EvmerioAPI) : IETDRepository {

    /**
     * Each method calls loadUserFromDatabase before reading this property.
     */
    lateinit var userDataObject: UserDataObject

    override suspend fun sendRensatorDelete2(files: ArrayList<NameWasEnhancedPair>): Response<Unit> {
        // All network awaits in this class run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            log("Sending Rensator delete - number of files: ${files.size}")
            loadUserFromDatabase()
            val rensatorDeleteRequest: EtdRequest =
                RequestFactory.getRensatorDeleteRequestWithEnhanced(userDataObject, files)
            log("Request = $rensatorDeleteRequest")
            // The cast throws ClassCastException if the factory builds any other body type.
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
            // The check follows the load because reading an unset lateinit property throws
            // UninitializedPropertyAccessException.
            if (!this@EVMERIORepository::userDataObject.isInitialized) {
                throw Exception("userDataObject is not initialized ")
            }
            val firebaseToken = userDataObject.firebaseToken
            if (firebaseToken.isNullOrEmpty()) throw Exception("Firebasetoken not found")
            // Only whether a key is present is logged, never its value.
            Logger.t("sending with key: ", if (getRegistrationKeyHolder().a() != null) "<hidden>" else "null", "regKeyHolder")
            log("Sending reqistration request")
            val regRequest = RegistrationRequest(
                driverIc = userDataObject.driverIc,
                firebaseToken = firebaseToken,
                deviceSN = userDataObject.deviceSn,
                trainTransportID = trainNumber,
                pAIdent = paIdent,
                fileName = fileName,
                company = company,
                showOnlyWatcher = onlyWatcher,
                registrationKey = getRegistrationKeyHolder().a()
            )

            val regCall = apiService.sendRegistrationAsync(regRequest)
            val regResponse = regCall.await()

            // Only code 400 throws; any other code passes through to the key check.
            if (regResponse.code == 400)
                throw RegistrationException("Request code:  ${regResponse.code}")

            // A response without a registration key is returned as is, and no rensator is sent.
            val key = regResponse.registrationKey ?: return@withContext regResponse

            // The key is stored before the rensator call, so it stays stored even if that call
            // fails.
            getRegistrationKeyHolder().b(key)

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
            val call = apiService.sendRegistrationQuiet(trainTransportId, userDataObject.driverIc, quiet)
            call.await()
        }
    }

    override suspend fun sendRegistrationTrainDriver(trIdent: String, isD3: Boolean): RegistrationTrainDriverResponse {
        return withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            val trainRegistrationRequest =
                RequestFactory.getRegistrationDriverRequest(userDataObject, trIdent, isD3)
            // Only a null token throws here; an empty token is still sent.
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
            val trainUnregistrationRequest =
                RequestFactory.getRegistrationDeleteDriverRequest(userDataObject, trIdent)

            userDataObject.firebaseToken
                .isNullOrEmpty().also {
                    // isNullOrEmpty never returns null, so this throws whenever the token is null
                    // or empty.
                    if (it != false)
                        throw Exception("Firebase token not found")
                }

            // The first API parameter keeps its default value
            val call = apiService.removeTrainDriverRegistrationAsync(
                trainTransportID = trainUnregistrationRequest.trainTransportID,
                driverIc = trainUnregistrationRequest.driverIc
            )
            val response = call.await()
            // A non-200 reply is only logged, and the caller is not told.
            if (response.code() == 200) {
                log("Send remove registration OK - code: ${response.code()}")
            } else {
                log("Send remove registration FAILED - code: ${response.code()}")
            }


        }
    }

}
