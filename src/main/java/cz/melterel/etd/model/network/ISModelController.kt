/*
 * Looks up a train's timetable record in the IS service, then downloads its images and XML file
 * and reports progress through the callback. downloadFilesForTrain sends the timetable request and
 * turns a bad response code or a missing file or transaction into a thrown exception. Otherwise it
 * passes the file descriptor to downloadFiles. That method downloads the images, then the XML,
 * confirms the transaction for non-cached responses and hands the XML entity to the callback on
 * the main dispatcher. Failures there are logged and reported as FAILED rather than rethrown.
 */
package cz.melterel.etd.model.network

import app.rensator.ISDownloadCallback
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.requests.RequestConfirmationDataIS
import cz.melterel.etd.model.network.response2.DataTimetableResponseIS
import cz.melterel.etd.model.network.response2.FileJR
import cz.melterel.etd.model.network.response2.TrainIdentIS
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import exceptions.CodedException
import exceptions.ETDCorruptFileException
import exceptions.ISDataNotFoundException
import exceptions.ISGeneralException
import app.pdf.handlers.ApiRequestFactory
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.evmerio.TrainInfo

class ISModelController(
    val etdRepository: IETDRepository,
    val fileHelper: ApiRequestFactory,
    val callback: ISDownloadCallback
) {
    private var viewModelJob = Job()
    /**
     * Coroutines launched here run on the main dispatcher, whatever dispatcher the download itself
     * runs on.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val isModelImages = ISModelImagesOld(etdRepository, fileHelper)
    private val isModelXML = ISModelXML(etdRepository, fileHelper)


    private suspend fun downloadFiles(
        fileJr: FileJR,
        transactionId: String,
        trainIdent: TrainIdentIS,
        trainInfo: TrainInfo,
        fromCache: Boolean
    ) {
        try {
            // LOADING is reported before any network work starts.
            updateStatus(DownloadStatus.LOADING)

            val imageVersions = fileJr.fileSVGVersions ?: arrayListOf()
            // Missing train values default to 0 and 0L, and only the first valid date is used.
            val number = trainInfo.number ?: 0
            val validForDate = trainInfo.validForDate?.firstOrNull() ?: 0L
            val paIdent = trainInfo.paIdent

            isModelImages.downloadImages(
                fileJr,
                transactionId,
                number,
                validForDate,
                paIdent
            )

            // A null file name throws NullPointerException here, which is caught below and
            // reported as FAILED with no message.
            val fileName = fileJr.fileName!!
            val versionEnriched = fileJr.versionEnriched ?: 0L
            val versionOriginal = fileJr.versionOriginal ?: 0L

            // train values are read again after the images have been downloaded
            val data =
                isModelXML.downloadXMLFile(
                    fileName, transactionId, trainIdent,
                    trainInfo, versionEnriched, versionOriginal,
                    trainInfo.number ?: 0,
                    trainInfo.validForDate?.firstOrNull() ?: 0L,
                    trainInfo.paIdent
                )
                    ?: throw Exception("Nepodařilo se načíst soubor")

            // Cached responses skip the confirmation. Because the confirmation comes before the
            // hand-off, a failed confirmation means the file is never shown.
            if (!fromCache) {
                sendConfirmRequest(transactionId, trainIdent)
            }
            sendDownloadedFileToDataModel(data)

            updateStatus(DownloadStatus.DONE)
        } catch (e: SocketTimeoutException) {
            logInfo(" SocketTimeoutException caught - message: ${e.message}")
            updateStatus(DownloadStatus.FAILED)
        } catch (e: CancellationException) {
            Logger.i("XMLVM", "Coroutine has been cancelled: ${e.message}")
        } catch (e: ETDCorruptFileException) {
            logInfo(" ETDCorruptFileException caught - message: ${e.message}")
            // Only this branch and the generic one pass an error message on to the callback.
            updateStatus(DownloadStatus.FAILED, e.message.toString())
        } catch (e: CodedException) {
            logInfo(" ETDResponseCodeException caught - message: ${e.message}")
            updateStatus(DownloadStatus.FAILED)
        } catch (e: NullPointerException) {
            logInfo(" NullPointerException caught - message: ${e.message}")
            updateStatus(DownloadStatus.FAILED)
        } catch (e: ConnectException) {
            logInfo("Exception ConnectException caught - message: ${e.message}")
            updateStatus(DownloadStatus.FAILED)
        } catch (e: Exception) {
            logInfo("Exception caught - message: ${e.message}")
            updateStatus(DownloadStatus.FAILED, e.message ?: "")
        }
    }

    private suspend fun sendConfirmRequest(transactionId: String, trainIdent: TrainIdentIS) {
        val confirmRequestBody =
            RequestConfirmationDataIS(
                transactionId,
                trainIdent
            )

        etdRepository.sendConfirmRequestToIS(confirmRequestBody)
    }


    /**
     * launch only schedules the callback, so DONE can reach the callback before showFileCallback
     * runs.
     */
    private fun sendDownloadedFileToDataModel(fileXML: FileXMLEntity) {
        uiScope.launch {
            callback.showFileCallback(fileXML)
        }
    }

    /**
     * errorMsg defaults to an empty string for statuses that carry no message.
     */
    fun updateStatus(status: DownloadStatus, errorMsg: String = "") {
        callback.onStatusChanged(status, errorMsg)
    }

    @Throws(ISDataNotFoundException::class, ISGeneralException::class)
    suspend fun downloadFilesForTrain(trainInfo: TrainInfo) {
        // A null or empty date list both fall back to the current time, because firstOrNull on an
        // empty list yields null.
        val validForDate = trainInfo.validForDate?.let {
            it.firstOrNull()
        } ?: System.currentTimeMillis()

        val paIdent = trainInfo.paIdent

        val dataTimetableResponseIS =
            etdRepository.sendISDataTimeTableRequest(
                paIdent,
                trainInfo.trIdent ?: "",
                validForDate,
                false
            ) as DataTimetableResponseIS

        Logger.i("IsModel", "findTrain2: data timetable response $dataTimetableResponseIS")

        // 503 is checked first because it also lies outside 200..299. A 503 raises
        // ISGeneralException, while for example a 404 raises ISDataNotFoundException, each after a
        // one-second delay.
        if (dataTimetableResponseIS.code == 503) {
            delay(1000)
            throw ISGeneralException("Nenalezeno v IS")
        }

        if (dataTimetableResponseIS.code !in 200..299) {
            delay(1000)
            throw ISDataNotFoundException("Nenalezeno v IS")
        }

        val fileJr = dataTimetableResponseIS.payload?.timetableData?.fileJR
        val transactionId = dataTimetableResponseIS.payload?.messageHeader?.transactionId
        // The file name is stored before the null check, so it becomes an empty string when no
        // file descriptor came back.
        trainInfo.fileName = fileJr?.fileName ?: ""

        if (fileJr == null || transactionId == null) {
            Logger.i("IsModel", "findTrain2: datatimeTable response missing files")
            throw ISDataNotFoundException("Nenalezeno v IS")
        }

        // payload!! cannot fail here, because a non-null fileJr could only come from a non-null
        // payload. A null isFromCache counts as not cached, so the confirmation is sent.
        downloadFiles(
            fileJr,
            transactionId,
            dataTimetableResponseIS.payload!!.trainIdent,
            trainInfo,
            dataTimetableResponseIS.isFromCache ?: false
        )
    }


    fun logInfo(msg: String) {
        Logger.i("FileIsDownloader", msg)
    }


}
