package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.database.daos.UserDao
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.response.OpenRensatorResponse
import cz.melterel.etd.model.network.response.RegistrationRequest
import cz.melterel.etd.model.network.response.RegistrationResponse
import cz.melterel.etd.model.network.response.UpdateNotificationRequest
import cz.melterel.etd.model.network.response.UpdateNotificationResponse
import cz.melterel.etd.model.network.response.UpdateStateRequest
import cz.melterel.etd.model.network.response.VVRensatorBodyRequest
import cz.melterel.etd.model.network.response.VVRensatorResponse
import cz.melterel.etd.model.network.response.ZobRensatorBodyRequest
import cz.melterel.etd.model.network.response.ZobRensatorResponse
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import exceptions.CodedException
import exceptions.RegistrationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EVMERIORepository(
    var userDao: UserDao,
    private val apiService: EvmerioAPI
) : IETDRepository {

    lateinit var userDataObject: UserDataObject

    var test: String = ""

    override suspend fun sendRenewRegistration(
        trainNumber: String,
        paIdent: String,
        fileName: String,
        company: String,
        onlyWatcher: Boolean
    ): RegistrationResponse =
        withContext(Dispatchers.IO) {
            loadUserFromDatabase()
            // Checked again after loading, so a missing user fails with a plain Exception and a
            // message instead of UninitializedPropertyAccessException.
            if (!::userDataObject.isInitialized) {
                throw Exception("userDataObject is not initialized ")
            }

            val firebaseToken = userDataObject.firebaseToken
            // Null and empty tokens are both rejected before any network call is made.
            if (firebaseToken.isNullOrEmpty()) {
                throw Exception("Firebase token not found")
            }
            log("Sending renew registration")

            val request = RegistrationRequest(
                userDataObject.driverIc,
                firebaseToken,
                userDataObject.deviceSn,
                trainNumber,
                paIdent,
                fileName,
                company,
                onlyWatcher,
                registrationKeyHolder.registrationKey
            )

            val response = apiService.sendRenewRegistrationAsync(request).await()

            // Only 400 is turned into RegistrationException; every other code is returned to the
            // caller as it came.
            if (response.code == 400) {
                throw RegistrationException("Request code:  ${response.code}")
            }

            response
        }

    override suspend fun sendState(state: Boolean) =
        withContext(Dispatchers.IO) {
            // Every failure, including a missing user, is only logged here and never reaches the
            // caller.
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

            // Only a 200 response is returned; 400 becomes CodedException with code 0, and any
            // other code a generic Exception.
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

            // The id goes into the call as its decimal string, e.g. 42 becomes "42".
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

        withContext(Dispatchers.IO) {

            loadUserFromDatabase()

            log("Sending zob cquaintance with id: $zobId")

            val request = ZobRensatorBodyRequest(
                userDataObject.driverIc,
                time
            )

            // The response is only logged, so a failed acknowledgement surfaces only if await
            // throws.
            val response: OpenRensatorResponse =
                apiService.sendZobAcquaintanceAsync(zobId.toString(), body = request).await()

            log("Sending zob cquaintance - Response: " + response)

        }
    }

    override suspend fun sendZobRensator(zobId: Long): ZobRensatorResponse? {

        return withContext(Dispatchers.IO) {

            loadUserFromDatabase()

            log("Sending zob rensator with id: $zobId")

            val request = ZobRensatorBodyRequest(
                userDataObject.driverIc,
                System.currentTimeMillis()
            )

            val response = apiService.sendZobRensatorAsync(zobId.toString(), body = request).await()

            log("Sending zob rensator - Response: " + zobId)

            response
        }
    }
}
