package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.requests.RensatorDelete
import cz.melterel.etd.model.network.requests.RequestFactory
import cz.melterel.etd.model.network.requests.bodies.Rensator
import cz.melterel.etd.model.network.response.MapResponse
import cz.melterel.etd.model.network.response.NotificationReceivedRequest
import cz.melterel.etd.model.network.response.QuiteNotificationRequest
import cz.melterel.etd.model.network.response.QuiteNotificationResponse
import cz.melterel.etd.model.network.response.TrainMoveRequest
import cz.melterel.etd.model.network.response2.DataTimetableResponseIS
import cz.melterel.etd.model.network.validator.RequestValidator
import cz.melterel.etd.model.network2.requests.RequestDataTimetableBody
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import exceptions.CodedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Response

class EVMERIORepository : IETDRepository {

    private val apiService: EvmerioAPI
    lateinit var userDataObject: UserDataObject

    /**
     * Stays 0 until the first move request gets past both checks; written only in sendMove.
     */
    private var lastMoveSend = 0L

    override suspend fun sendISDataTimeTableRequestPDF(
            paIdent: String,
            trIdent: String,
            validForDay: Long
    ) = withContext(Dispatchers.IO) {
        log("Sending DataTimeTableRequest for PDF to IS")
        // Runs before userDataObject is read; reading the lateinit property while unset throws
        // UninitializedPropertyAccessException.
        loadUserFromDatabase()
        val request = RequestFactory.getISDataTimeTablePDFRequest(
                userDataObject = userDataObject,
                paIdent = paIdent,
                trIdent = trIdent,
                validForDay = validForDay
        )
        log("Request = ${request}")

        // The cast throws ClassCastException if the factory builds a different body type.
        val response = apiService.requestDataTimetableISAsync(body = request.body as RequestDataTimetableBody).await()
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
        // Both early exits return null before lastMoveSend is updated, so a skipped call does not
        // reset the send time.
        if (!checkSendTime()) {
            log("Last request was send before 1500ms - cancelling sending")
            return@withContext null
        }
        if (tudu.isEmpty()) {
            log("tudu is empty - cancelling sending")
            return@withContext null
        }
        loadUserFromDatabase()
        val trainMoveRequest = TrainMoveRequest(
                number = userDataObject.driverIc,
                longitude = longitude,
                latitude = latitude,
                identifier = registrationKeyHolder.key(),
                isStationTudu = isStationTudu,
                tudu = tudu,
                speed = speed
        )
        // Stamped before the network call, so the send time is recorded even when the request then
        // fails or throws.
        lastMoveSend = System.currentTimeMillis()
        val response = apiService.sendMoveV3Async(body = trainMoveRequest).await()
        log("Move response $response")
        // Only a 200 is returned. A 400 becomes a CodedException with code 0, and any other
        // status, including other 2xx codes, throws a plain Exception.
        if (response.code != 200) if (response.code == 400) throw CodedException("Kod: 400", 0) else throw Exception("Request failed code: ${response.code}")
        response
    }

    override suspend fun sendNotificationReceived(id: Int, date: Long) {
        withContext(Dispatchers.IO) {
            log("Sending notification received request")
            loadUserFromDatabase()
            // The quoted 'Z' is printed as literal text. The time comes from the formatter's
            // default zone and is cut to whole minutes.
            val dateString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.GERMAN).format(date)
            // Not awaited: the pending call itself is logged
            val response = apiService
                    .sendNotificationReceivedAsync(
                            body = NotificationReceivedRequest(
                                    notificationId = id,
                                    readAt = dateString
                            )
                    )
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
            number = userDataObject.driverIc,
            longitude = longitude,
            latitude = latitude,
            identifier = registrationKeyHolder.key(),
        )

        val response = apiService.sendQuiteNotificationAsync(body = QuiteNotificationRequest).await()
        log("Quite notification response $response")
        // Same status rule as sendMove: 200 returns, 400 throws CodedException, anything else
        // throws Exception.
        if (response.code != 200) if (response.code == 400) throw CodedException("Kod: 400", 0) else throw Exception("Request failed code: ${response.code}")
        response
    }

    override suspend fun sendRensator(
            idHistory: Long,
            fileName: String,
            isFileEnriched: Boolean?
    ) {
        // The response is only logged; its status is not checked and nothing is returned.
        withContext(Dispatchers.IO) {
            log("Sending Rensator")
            loadUserFromDatabase()
            // A null isFileEnriched is treated as false.
            val request = RequestFactory.getRensatorRequest(
                    userDataObject = userDataObject,
                    filePath = fileName,
                    idHistory = idHistory,
                    wholeRequestEncoded = isFileEnriched ?: false
            )
            // Validation runs before the request is logged or sent.
            RequestValidator.validateRequest(request)
            log("Request = $request")
            val response = apiService.sendRensatorAsync(body = request.body as Rensator).await()
            log("Response = $response")
        }
    }

    /**
     * The response is returned unchecked, so callers must inspect its status themselves.
     */
    override suspend fun sendRensatorDelete(fileNames: List<String>): Response<Unit> = withContext(Dispatchers.IO) {
        log("Sending Rensator delete - number of files: $fileNames")
        loadUserFromDatabase()
        val request = RequestFactory.getRensatorDeleteRequest(
                userDataObject = userDataObject,
                fileList = fileNames
        )
        log("Request = $request")
        val response = apiService.sendDeleteRensatorAsync(body = request.body as RensatorDelete).await()
        log("Rensator delete response: $response")
        response
    }


}
