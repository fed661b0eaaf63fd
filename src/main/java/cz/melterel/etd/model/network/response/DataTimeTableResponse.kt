/*
 * Holds the server's answer to an HV timetable request: a status code, messages and a nested
 * payload. The two computed properties reach through payload and timetableXMLInfo, so callers need
 * no chain of null checks.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.response2.ResultIS

/**
 * The timetable files of a train found by its vehicle (HV).
 */
@Keep
data class DataTimeTableResponse(
    val code: Int?,
    val message: List<String>?,
    val payload: DataTimeTablePayload?
) {
    /**
     * Null when the payload, its timetableXMLInfo or the XML file is missing; read fresh from the
     * payload each time.
     */
    val fileXml: FileXML?
        get() = payload?.timetableXMLInfo?.fileXML

    val fileSjr: FileSJR?
        get() = payload?.timetableXMLInfo?.fileSJR

    /**
     * Logs the status code only; messages and payload are left out.
     */
    fun logResponse() {
        Logger.i("DataTimeTableResp", "received with code: $code")
    }
}

@Keep
data class DataTimeTablePayload(
    val messageHeader: MessageHeader?,
    val trainIdent: TrainIdent?,
    val timetableXMLInfo: TimetableXMLInfo?,
    val result: ResultIS?
)

@Keep
data class TimetableXMLInfo(
    val fileXML: FileXML?,
    val fileSJR: FileSJR?,
    val fileSVG: List<FileSVG>?
)
