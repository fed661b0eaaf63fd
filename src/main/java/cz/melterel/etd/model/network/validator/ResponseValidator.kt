/*
 * Checks server responses after a call and turns failures into exceptions, logging each step
 * through Logger under tag. For any code other than 200, each checker builds a message with
 * buildErrorMsg and throws CodedException. Code 501 instead gets a fixed Czech message with 0 as
 * the second argument. On 200, the timetable checks require a file name and a non-zero size from
 * fileSjr or fileXml, and the train check requires a non-blank transaction id; these failures
 * throw NullPointerException. The Rensator delete check accepts only 204.
 */
package cz.melterel.etd.model.network.validator


import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.response.DataTimeTableResponse
import cz.melterel.etd.model.network.response.DataTrainResponse
import cz.melterel.etd.model.network.response.FileResponse

import exceptions.CodedException

import retrofit2.Response

object ResponseValidator {
    /**
     * Simple class name, used as the log tag for every message in this object.
     */
    val tag: String = ResponseValidator::class.java.simpleName

    @Throws(Exception::class)
    fun checkFileResponse(dataTimeTableResponse: DataTimeTableResponse) {
        // A missing code fails at once, before any logging or field checks.
        val code = dataTimeTableResponse.code ?: throw Exception("code is null")

        Logger.i(tag, "Checking data timetable response code")
        if (code == 200) {
            Logger.i(tag, "Data timetable response is 200 preparing to send fileRequest")
            val fileName = dataTimeTableResponse.fileSjr?.name
            val fileSize = dataTimeTableResponse.fileSjr?.size

            Logger.i(tag, "Checking filename")
            // Null, empty and whitespace-only names are all rejected, and a null fileSjr is also
            // caught here.
            if (fileName.isNullOrBlank() || fileName.isNullOrEmpty()) {
                Logger.e(tag, "Error filename is blank")
                throw NullPointerException("Chyba zpracování na serveru")
            }

            Logger.i(tag, "Checking filesize")
            // fileSize is nullable because it is read through fileSjr?. and the server may omit
            // the size.
            if (fileSize == null) {
                Logger.e(tag, "Error fileSize is null")
                throw NullPointerException("Chyba zpracování na serveru")
            }
            // Only zero is rejected; a negative size would pass.
            if (fileSize == 0) {
                Logger.e(tag, "Error fileSize=0")
                throw NullPointerException("Chyba zpracování na serveru")
            }

            Logger.i(
                tag,
                "Data from: " + "data train response" + " - fileName $fileName, fileSize $fileSize "
            )
            Logger.i(tag, "filename - OK")
        } else {
            val infoFromProxy =
                buildErrorMsg(
                    dataTimeTableResponse.code,
                    dataTimeTableResponse.message,
                    dataTimeTableResponse.payload?.result?.description
                )
            Logger.e(tag, "Chyba $infoFromProxy")
            // A 501 shows a fixed user message instead of the server's text.
            if (code == 501) {
                throw CodedException(
                    "Tento jízdní řád naleznete v pomůckách následujícího manažera infrastruktury",
                    0
                )
            }
            throw CodedException(infoFromProxy)
        }
    }

    @Throws(Exception::class)
    fun checkFileResponse(fileResponse: FileResponse) {
        val code = fileResponse.code ?: throw Exception("code is null")

        Logger.i(tag, "Checking data timetable response code")
        if (code != 200) {
            val infoFromProxy =
                buildErrorMsg(
                    fileResponse.code,
                    fileResponse.message,
                    fileResponse.payload?.result?.description
                )
            Logger.e(tag, "Chyba $infoFromProxy")
            if (code == 501) {
                throw CodedException(
                    "Tento jízdní řád naleznete v pomůckách následujícího manažera infrastruktury",
                    0
                )
            }
            throw CodedException(infoFromProxy)
        }
    }

    /**
     * Uses the first server message when the list is non-empty, otherwise the payload description,
     * then a fixed placeholder. For example, code 500 with message ["Timeout", "x"] gives "Chyba
     * kód: 500 Chyba popis: Timeout". With null message and null description, the placeholder is
     * used. An empty first message also falls to the placeholder, and the description is not tried
     * in that case.
     */
    private fun buildErrorMsg(code: Int, message: List<String>?, description: String?): String {
        var infoFromProxy = if (message.isNullOrEmpty()) (description ?: "") else message[0]

        if (infoFromProxy.isEmpty())
            infoFromProxy = "Chybí popis o chybě"

        return "Chyba kód: $code Chyba popis: $infoFromProxy"
    }

    @Throws(Exception::class)
    fun checkDataTrainResponse(dataTrainResponse: DataTrainResponse) {
        Logger.i(tag, "Validating dataTrainResponse:")
        val code = dataTrainResponse.code ?: throw Exception("code is null")

        Logger.i(tag, "Checking code = 200")
        if (code == 200) {
            Logger.i(tag, "Response code - OK")
            Logger.i(tag, "Checking transactionId is not empty")
            // Only a blank id from getTransId() fails here; the id is not checked further.
            if (dataTrainResponse.getTransId().isBlank()) {
                Logger.e(tag, "Error - transaction id is blank ")
                throw NullPointerException("Error transakce id je nevyplnena ")
            }
            Logger.i(tag, "Validating response = OK")
        } else {
            val infoFromProxy =
                buildErrorMsg(
                    dataTrainResponse.code,
                    dataTrainResponse.message?.filterNotNull(),
                    dataTrainResponse.payload?.result?.description
                )
            Logger.e(tag, "Chyba $infoFromProxy")
            if (code == 501) {
                throw CodedException(
                    "Tento jízdní řád naleznete v pomůckách následujícího manažera infrastruktury",
                    0
                )
            }
            throw CodedException(infoFromProxy)
        }
    }

    @Throws(Exception::class)
    fun checkFileResponseXml(dataTimeTableResponse: DataTimeTableResponse) {
        val code = dataTimeTableResponse.code ?: throw Exception("code is null")

        Logger.i(tag, "Checking data timetable response code")
        if (code == 200) {
            Logger.i(tag, "Data timetable response is 200 preparing to send fileRequest")
            val fileName = dataTimeTableResponse.fileXml?.name
            val fileSize = dataTimeTableResponse.fileXml?.size

            Logger.i(tag, "Checking filename")
            if (fileName.isNullOrBlank() || fileName.isNullOrEmpty()) {
                Logger.e(tag, "Error filename is blank")
                throw NullPointerException("Chyba zpracování na serveru")
            }

            Logger.i(tag, "Checking filesize")
            if (fileSize == null) {
                Logger.e(tag, "Error fileSize is null")
                throw NullPointerException("Chyba zpracování na serveru")
            }
            if (fileSize == 0) {
                Logger.e(tag, "Error fileSize=0")
                throw NullPointerException("Chyba zpracování na serveru")
            }

            Logger.i(
                tag,
                "Data from: " + "data train response" + " - fileName $fileName, fileSize $fileSize "
            )
            Logger.i(tag, "filename - OK")
        } else {
            val infoFromProxy =
                buildErrorMsg(
                    dataTimeTableResponse.code,
                    dataTimeTableResponse.message,
                    dataTimeTableResponse.payload?.result?.description
                )
            Logger.e(tag, "Chyba $infoFromProxy")
            if (code == 501) {
                throw CodedException(
                    "Tento jízdní řád naleznete v pomůckách následujícího manažera infrastruktury",
                    0
                )
            }
            throw CodedException(infoFromProxy)
        }
    }

    /**
     * The delete succeeds only with 204 No Content. Any other code, including 200, is logged and
     * thrown as a CodedException carrying that code.
     */
    fun checkRensatorDeleteResponse(response: Response<Unit>) {
        if (response.code() != 204) {
            Logger.e(tag, "checkRensatorDeleteResponse error - code:" + response.code())
            throw CodedException("Chyba code: " + response.code())
        }
    }
}
