/*
 * Sends each stored notification result to the server in turn and deletes the local row only after
 * the send returns normally, or after a 404 whose body also carries code 404. A failure on one row
 * is caught and logged and the loop moves on, so one bad record does not stop the others from
 * being sent.
 */
package app.rensator

import exceptions.CodedException
import exceptions.ValidationException
import com.google.gson.Gson
import cz.melterel.etd.model.network.response.ErrorResponse
import retrofit2.HttpException

/**
 * Odesílá všechny uložené NotificationResult z lokální DB na server.
 *
 * ERROR HANDLING:
 * - ValidationException  → záznam zůstane v DB, cyklus pokračuje
 * - HTTP 404 s kódem 404 v těle chyby → záznam smazán
 * - Ostatní chyby        → záznam zůstane v DB.
 */
class NotificationResultsSendJob(private val controller: NotificationController) {


    suspend fun run() {
        val results = controller.notificationResultRepository.getAllNotificationResults()
        // A null and an empty list both end the run without any log line.
        if (results.isNullOrEmpty()) {
            return
        }
        for (result in results) {
            try {
                controller.log("Sending rensator, station:  ${result.fileName}")
                val request = controller.toNotificationResultRequest(result)
                controller.sendRensator(request)
                // A row without an id is sent but cannot be deleted, so it is sent again on the
                // next run.
                result.id?.let { controller.deleteFromDatabase(it.toInt()) }
            } catch (e: ValidationException) {
                controller.log("Driver blank exception")
            } catch (e: HttpException) {
                controller.log("HttpException caught: ${e.message}")
                when (e.code()) {
                    404 -> {
                        // A missing error body skips parsing, and the row stays in the database.
                        val errorBodyString  = e.response()?.errorBody()?.string()
                        errorBodyString ?.let { biteesBitees ->

                            try {
                                // If the body cannot be parsed as an ErrorResponse, the inner
                                // catch logs it and the row stays; a parsed code other than 404,
                                // such as 400, also keeps the row.
                                val errorResponse = Gson().fromJson(biteesBitees, ErrorResponse::class.java)
                                controller.log("Parsed error: code=${errorResponse.code}, " +
                                        "message=${errorResponse.message?.joinToString()}")
                                if (errorResponse.code == 404){
                                    result.id?.let { controller.deleteFromDatabase(it.toInt()) }
                                }

                            } catch (e: Exception) {
                                controller.log("Error parsing JSON: ${e.localizedMessage}")
                            }

                        }
                    }
                    else -> {
                    }
                }
            } catch (e: CodedException) {
                controller.log("ETDResponseCodeException caught: ${e.message}")
            } catch (e: Exception) {
                controller.log("Exception caught: ${e.message}")
            }
        }
    }
}
