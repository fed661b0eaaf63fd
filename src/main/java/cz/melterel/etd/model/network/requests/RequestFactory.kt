/*
 * Builds request objects from the cached UserDataObject fields plus the arguments of each call.
 * Most builders wrap their body in an EtdRequest, while the registration, cross notification and
 * TTP builders return their body objects directly. The file, timetable and confirm bodies pass the
 * SAP id through checkSapID first. getTTPRequest passes sapId unchanged and sends Build.MODEL
 * where the other builders send deviceSn. The object keeps no state beyond a constant tag, so
 * calls can be made in any order.
 */
package cz.melterel.etd.model.network.requests

import android.os.Build

import app.model.rows.StationItem

import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.database.tables.NotificationResultRequest
import cz.melterel.etd.model.network.requests.bodies.Rensator
import cz.melterel.etd.model.network.response.RegistrationDeleteTrainDriverRequest
import cz.melterel.etd.model.network.response.RegistrationTrainDriverRequest
import cz.melterel.etd.model.network2.requests.ConfirmRequestIS
import cz.melterel.etd.model.network2.requests.RequestDataTimetableBody
import cz.melterel.etd.model.network2.requests.RequestFile
import cz.melterel.etd.model.network2.requests.TTPRequest
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart

import unnamed.NameWasEnhancedPair

object RequestFactory {
    val tag = "RequestFactory"

    // Normalizes the SAP id to exactly 8 characters: keeps the last 8 or left-pads with zeroes
    private fun checkSapID(sapId: String): String {
        val length = sapId.length
        // For example, "1234567890" keeps its last eight characters as "34567890", and "12345"
        // gets three zeroes to become "00012345".
        return if (length > 8) {
            sapId.substring(length - 8)
        } else if (length < 8) {
            getZeroes(8 - length) + sapId
        } else {
            sapId
        }
    }

    /**
     * Appends one "0" per step of 1..length, so a length of 0 or less gives an empty range and an
     * empty string.
     */
    fun getZeroes(length: Int): String {
        val zeroes = StringBuilder()

        for (i in 1..length) {
            zeroes.append("0")
        }

        return zeroes.toString()
    }

    /**
     * Sends only the file names and driverIc, without the per-file version or enriched flag that
     * the enhanced variant below carries.
     */
    fun getRensatorDeleteRequest(userData: UserDataObject, fileNames: List<String>): EtdRequest {
        return EtdRequest(RensatorDelete(fileNames, userData.driverIc))
    }

    /**
     * Copies each pair into a RensatorDeleteFile in list order, keeping a null fileVersion as
     * null. An empty list yields an empty delete list.
     */
    fun getRensatorDeleteRequestWithEnhanced(userData: UserDataObject, fileNames: List<NameWasEnhancedPair>): EtdRequest {
        val rensatorDeleteFiles = ArrayList<RensatorDeleteFile>()
        for (nwe in fileNames) {
            rensatorDeleteFiles.add(RensatorDeleteFile(nwe.fileName, nwe.isFileEnriched, nwe.fileVersion))
        }
        return EtdRequest(RensatorDeleteEnhanced(rensatorDeleteFiles, userData.driverIc))
    }

    /**
     * Passes driverIc and deviceSn as they are, and the body gets no SAP id at all.
     */
    fun getRensatorRequest(userData: UserDataObject, fileName: String, fileVersion: Long, isFileEnriched: Boolean): EtdRequest {
        return EtdRequest(Rensator(userData.driverIc, fileName, fileVersion, userData.deviceSn,isFileEnriched))
    }

    fun getFileRequestToIS(userData: UserDataObject, fileUrl: String, transactionId: String, type: Int, trainNum: Long, paIdentification: String): EtdRequest {
        return EtdRequest(RequestFile(checkSapID(userData.sapId), userData.driverIc, userData.deviceSn, transactionId, fileUrl, trainNum, type, paIdentification))
    }

    /**
     * Sets the two boolean flags to true then false, the reverse of the XML builder below, and
     * fixes isTTP to true. startTimeFrom defaults to System.currentTimeMillis(), evaluated at each
     * call.
     */
    fun getISDataTimeTablePDFRequest(userData: UserDataObject, pa_ident: String, trIdent: String,startTimeFrom: Long =  System.currentTimeMillis()): EtdRequest {
        return EtdRequest(
            RequestDataTimetableBody(
                checkSapID(userData.sapId),
                userData.driverIc,
                userData.deviceSn,
                null,
                true,
                false,
                startTimeFrom,
                pa_ident,
                null,
                isTTP = true
            )
        )
    }
    /**
     * Builds the same body as the PDF builder, but with the flags false then true and isTTP chosen
     * by the caller. Because isTTP follows a defaulted parameter, a caller that skips
     * startTimeFrom must pass isTTP by name.
     */
    fun getISDataTimeTableXMLRequest(userData: UserDataObject, pa_ident: String, trIdent: String,startTimeFrom: Long =  System.currentTimeMillis(), isTTP: Boolean): EtdRequest {
        return EtdRequest(
            RequestDataTimetableBody(
                checkSapID(userData.sapId),
                userData.driverIc,
                userData.deviceSn,
                null,
                false,
                true,
                startTimeFrom,
                pa_ident,
                null,
                isTTP = isTTP
            )
        )
    }

    /**
     * Returns the body unwrapped, carrying firebaseToken and the registration flag next to trIdent
     * and driverIc.
     */
    fun getRegistrationDriverRequest(
        userData: UserDataObject,
        trIdent: String,
        registration: Boolean
    ): RegistrationTrainDriverRequest {
        return RegistrationTrainDriverRequest(
            trIdent,
            userData.firebaseToken,
            userData.driverIc,
            registration
        )
    }

    /**
     * orEmpty turns a null driverIc into an empty string, so this body never receives null for it.
     */
    fun getRegistrationDeleteDriverRequest(
        userData: UserDataObject,
        trIdent: String
    ): RegistrationDeleteTrainDriverRequest {
        return RegistrationDeleteTrainDriverRequest(
            trIdent,
            userData.driverIc.orEmpty()
        )
    }

    /**
     * Takes only transId from the confirmation data, and the SAP id is normalised to eight
     * characters.
     */
    fun getConfirmRequest(
        userData: UserDataObject,
        requestConfirmationData: RequestConfirmationDataIS
    ): EtdRequest {
        return EtdRequest(
            ConfirmRequestIS(
                checkSapID(userData.sapId),
                userData.driverIc,
                userData.deviceSn,
                requestConfirmationData.transId
            )
        )
    }

    /**
     * Takes longitude, latitude and the station's name text from the StationItem and stamps the
     * current epoch millis. isOnTime and isDelivered pass through as given.
     */
    fun getCrossRensatorRequest(isOnTime: Boolean, station: StationItem, userDataObject: UserDataObject, fileName: String, isDelivered: Boolean, trnum: Long): NotificationResultRequest {
        return NotificationResultRequest(userDataObject.driverIc, userDataObject.deviceSn, fileName, trnum, station.location.longitude, station.location.latitude, station.columns.columnName.nameText, System.currentTimeMillis(), isOnTime, isDelivered)
    }


    /**
     * The with block resolves sapId and driverIc against userDataObject. The remaining fields come
     * straight from ttpRequestFilePart.
     */
    fun getTTPRequest(userDataObject: UserDataObject,ttpRequestFilePart: TTPRequestFilePart): TTPRequest {
        with(userDataObject){
            return TTPRequest(
                sapId,
                driverIc,
                Build.MODEL,
                ttpRequestFilePart.transactionId,
                ttpRequestFilePart.fileUrl,
                ttpRequestFilePart.validForDay,
                ttpRequestFilePart.trainNumber,
                ttpRequestFilePart.pathId
            )
        }

    }


}
