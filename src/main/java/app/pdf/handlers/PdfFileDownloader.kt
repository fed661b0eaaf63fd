/*
 * Fetches a train's timetable PDF for a TrainInfo, stores it locally and reports progress to the
 * main view model. downloadFile asks the repository for timetable data and takes the first SJR
 * file name and the transaction id. It then either refreshes a file entity that is already stored
 * or downloads, parses and saves a new one, and afterwards may confirm the transaction. postError
 * and setDownloadStatus both cast the callback's view model to MainActivityViewModel, so that type
 * must hold. Failures inside downloadFile are caught there and become a posted error and a status
 * instead of being rethrown.
 */
package app.pdf.handlers

import android.app.Application
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.requests.RequestConfirmationDataIS
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.model.repositories.FileSJRRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import app.pdfmodel.DownloadHolder
import cz.melterel.etd.model.network.response2.buildTrainIdent
import exceptions.CodedException
import exceptions.DataNotFoundException
import app.rensator.FileEntityFactory
import java.net.ConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.evmerio.TrainInfo

/**
 * The callback supplies both the view model that receives status and errors and the hook that is
 * told the downloaded file name.
 */
class PdfFileDownloader(
    application: Application,
    private val callback: DownloadHolder,
    private val etdRepository: IETDRepository
) {
    private val userDao = DatabaseInstance.getInstance(application).userDao
    private val fileDao = DatabaseInstance.getInstance(application).fileDao
    private val fileSjrHelper = PDFFileHelper(FileSJRRepository(fileDao), offlineFlag = false)
    private val fileContentParser = FileEntityFactory()

    /**
     * Set by each downloadFile run once the transaction id is known, and kept with that run's
     * values afterwards; it stays null until a run gets that far.
     */
    var filePartRequest: TTPRequestFilePart? = null

    fun postError(error: String) {
        (callback.viewModel as MainActivityViewModel).mutableAuthState.postValue(error)
    }

    suspend fun downloadFile(trainInfo: TrainInfo) {
        try {
            setDownloadStatus(DownloadStatus.LOADING, "")

            // Only the first entry of validForDate is used, so [t0, t1] gives t0; a null list
            // falls back to the current time in milliseconds, while an empty list throws and ends
            // in the FAILED branch.
            val timestamp = trainInfo.validForDate.let { if (it != null) it[0] else System.currentTimeMillis() }

            val dataTimetableResponseIS = etdRepository.sendISDataTimeTableRequestPDF(
                paIdent = trainInfo.paIdent,
                trIdent = "",
                validForDay = timestamp
            )

            // Only the first fileSJRInfo entry counts; if any link in this chain is null, the
            // result description, or else the fixed text, becomes a DataNotFoundException and the
            // status ends as NOT_FOUND.
            val fileName =
                dataTimetableResponseIS.payload?.timetableData?.fileSJR?.fileSJRInfo?.get(0)?.fileName
                    ?: throw DataNotFoundException(
                        dataTimetableResponseIS.payload?.result?.description ?: "Jizdní řád nenalezen"
                    )

            val messageHeader = dataTimetableResponseIS.payload.messageHeader
            val transactionId = messageHeader.transactionId ?: throw DataNotFoundException(dataTimetableResponseIS.payload.result.description ?: "Jizdní řád nenalezen")

            val trainIdent = dataTimetableResponseIS.payload.trainIdent
            val paIdent = trainInfo.paIdent
            // A missing train number is sent as 0, both in filePartRequest and in the file
            // download request.
            val updateId = trainInfo.number ?: 0

            filePartRequest = TTPRequestFilePart(
                transactionId = transactionId,
                fileUrl = fileName,
                validForDay = timestamp,
                trainNumber = updateId,
                pathId = paIdent
            )

            // Look the file up locally before downloading it
            val cachedFile = withContext(Dispatchers.IO) {
                fileSjrHelper.searchFile(fileName)
            }

            // A stored file is not downloaded again; only its train ident and PA ident are
            // rewritten from the current response and TrainInfo before it is updated.
            if (cachedFile != null) {
                val additionalData = buildTrainIdent(trainIdent, trainInfo)
                cachedFile.trainIdent = additionalData
                cachedFile.PAIdent = trainInfo.paIdent
                fileSjrHelper.target.updateFile(cachedFile)
            } else {
                // Uses the same file name, transaction id, train number, timestamp and PA ident
                // that went into filePartRequest.
                val response = etdRepository.sendFileRequestEnhancedToIS(fileName, transactionId, updateId, timestamp, paIdent)

                val entity = fileContentParser.createFileEntity(response.fileContent, trainIdent, fileName, trainInfo)
                // A null entity saves nothing and sends no rensator, yet the call still ends as
                // DONE and reports the file name.
                if (entity != null) {
                    fileSjrHelper.target.saveFileToDatabase(entity)

                    try {
                        // A missing id_history is sent as 0.
                        val rensatorId = response.id_history ?: 0L
                        etdRepository.sendRensator(rensatorId, fileName, null)
                    } catch (_: Exception) {
                        // Rensator failure is non-fatal
                    }
                }
            }

            // Only responses that did not come from the cache are confirmed
            if (dataTimetableResponseIS.isFromCache == false) {
                etdRepository.sendConfirmRequestToIS(RequestConfirmationDataIS(transactionId, trainIdent))
            }

            // onFileDownloaded runs only after any confirmation has succeeded; if the confirm call
            // throws, control goes to a catch branch and the callback is skipped.
            setDownloadStatus(DownloadStatus.DONE, "")
            callback.onFileDownloaded(fileName)

        } catch (e: DataNotFoundException) {
            // Each catch branch logs, posts the message to the auth state and sets a status; only
            // the generic Exception branch gives FAILED, while the four specific types give
            // NOT_FOUND.
            Logger.e("PDFFileDownloader", " ETDResponseCodeException caught - message: ${e.message}")
            // A null exception message is posted as the text "null".
            postError(e.message.toString())
            setDownloadStatus(DownloadStatus.NOT_FOUND, "Chyba: ${e.message}")
        } catch (e: CodedException) {
            Logger.e("PDFFileDownloader", " ETDResponseCodeException caught - message: ${e.message}")
            postError(e.message.toString())
            setDownloadStatus(DownloadStatus.NOT_FOUND, "Chyba: ${e.message}")
        } catch (e: NullPointerException) {
            Logger.e("PDFFileDownloader", " Null pointerException caught - message: ${e.message}")
            postError(e.message.toString())
            setDownloadStatus(DownloadStatus.NOT_FOUND, "Chyba: ${e.message}")
        } catch (e: ConnectException) {
            Logger.e("PDFFileDownloader", "ConnectException caught - message: ${e.message}")
            postError(e.message.toString())
            setDownloadStatus(DownloadStatus.NOT_FOUND, "Chyba: ${e.message}")
        } catch (e: Exception) {
            Logger.e("PDFFileDownloader", "Exception caught - message: ${e.message}")
            postError(e.message.toString())
            setDownloadStatus(DownloadStatus.FAILED, "Chyba: ${e.message}")
        }
    }

    /**
     * The UI flag is true only for LOADING, so DONE, NOT_FOUND and FAILED all clear it.
     */
    fun setDownloadStatus(status: DownloadStatus, errMsg: String) {
        (callback.viewModel as MainActivityViewModel).mutableUiState.value = status == DownloadStatus.LOADING
    }
}
