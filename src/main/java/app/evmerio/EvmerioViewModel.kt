/*
 * Downloads timetable files for a train, caches them in local databases and sends navigation
 * events to the UI. fetchTransactionId must succeed first: it stores trainResponse and
 * transactionId, which the other calls read with !!. downloadFiles2 reuses an SJR file already in
 * the database or downloads it from HV, then sends a confirmation that clears transactionId and
 * emits NavigateToPDF. loadXmlFile returns a stored XML entity whose server version still matches;
 * otherwise downloadXmlFile tries the enriched endpoint, falls back to the plain one, decodes
 * Base64 (gunzipping .gz names) and saves the result in chunks. Download failures are published
 * through the errorMessages state flow, which sendEvent resets to Idle.
 */
package app.evmerio

import android.util.Base64
import android.util.Log
import app.pdf.handlers.PDFFileHelper as AfmParser
import app.di.SidePanelSettings
import app.map4.ActivityType
import app.pdf.handlers.ApiRequestFactory
import app.rensator.FileEntityFactory
import kotlinx.coroutines.CoroutineScope
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.HvHistoryRepository
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.HVModelImages
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response.DataTimeTableResponse
import cz.melterel.etd.model.network.response.DataTrainResponse
import cz.melterel.etd.model.network.response.FileResponse
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.model.repositories.FileSJRRepository
import cz.melterel.etd.model.repositories.FileXMLSJRRepository
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class EvmerioViewModel(
    val scope: CoroutineScope,
    val eventSender: SearchStateHolder,
    val etdRepo: IETDRepository,
    repo: UserRepo,
    private val fileRepo: FileXMLSJRRepository,
    repository: FileSJRRepository,
    private val fileRepository: ApiRequestFactory,
    private val settings : SidePanelSettings,
    val hvEventSource: FavTrainHelper,
    val historyHvRepo: HvHistoryRepository,
    val config: (Any?) -> Unit
)  {
    /**
     * The target of this wrapper is cast back to FileSJRRepository for every SJR lookup, update
     * and save; the as cast throws ClassCastException if the target is any other type.
     */
    private val fileSjrSource    = AfmParser(repository, false)
    /**
     * Set by fetchTransactionId, read with !! in downloadFiles2 and set back to null by
     * sendConfirmation, so each stored id serves one confirmation.
     */
    var transactionId: String?       = null
    /**
     * Also supplies the train idents that sendConfirmation looks up, and loadXmlFile requires it
     * to be non-null.
     */
    var trainResponse: DataTrainResponse? = null // last response to the data train request

    /**
     * Holds Failure after a download error; sendEvent puts it back to Idle.
     */
    private val _errorMessages = MutableStateFlow<EvmerioUiState>(EvmerioUiState.Idle)
    val errorMessages = _errorMessages
    private val fileEntityFactory = FileEntityFactory()
    /**
     * Builds every train, file and confirmation request here and is shared with modelImages.
     */
    val requestBuilder = RequestBuilder(repo)

    val modelImages = HVModelImages(etdRepo,fileRepository,requestBuilder)



    /**
     * Precondition: transactionId must be non-null, or the !! at the request builds throws
     * NullPointerException before anything is sent.
     */
    suspend fun downloadFiles2(
        trainResponse  : DataTrainResponse,
        timeTableResponse: DataTimeTableResponse,
        trainInfo          : TrainInfo
    ) {
        Log.d("DownloadFiles", "Starting downloadFiles()")


        // A null name or size returns without setting an error state or sending any event.
        val name = timeTableResponse.fileSjr?.name ?: run {
            Log.d("DownloadFiles", "XML file name is null — aborting"); return
        }
        val size = timeTableResponse.fileSjr?.size ?: run {
            Log.d("DownloadFiles", "XML file size is null — aborting"); return
        }

        Log.d("DownloadFiles", "Preparing request for file: $name (size: $size)")

        // Takes the first validForDate entry; a null or empty list or a null entry falls back to the
        // current time.
        val expirationTimestamp = trainInfo.validForDate?.firstOrNull()?.toLong() ?: System.currentTimeMillis()

        // Only this request is sent to HV, and only when the file is not already stored;
        // fileRequest below goes into the navigation event.
        val fileRequestHv = requestBuilder.buildFileRequest(
            fileName       = name,
            size           = size.toInt(),
            trainInfo      = trainInfo,
            transactionId  = transactionId!!)

        Log.d("DownloadFiles", "Request built, sending to HV")

        // May be null when trainResponse has no ident for this paIdent, which changes both
        // branches below.
        val trainIdent = trainResponse.getTrainIdent(trainInfo.paIdent)

        // The database read runs on the IO dispatcher.
        val csvToCheck = withContext(Dispatchers.IO) {
            (fileSjrSource.target as FileSJRRepository).getFileFromDatabase(name)
        }

        val fileRequest = requestBuilder.buildFileRequest(
            fileName       = name,
            size           = size.toInt(),
            trainInfo      = trainInfo,
            transactionId  = transactionId!!)
        // Stored file: no download. If an ident was found, the row is rebound to this train before
        // the confirmation.
        if (csvToCheck != null){
            if (trainIdent != null) {
                csvToCheck.trainIdent = trainIdent
                csvToCheck.PAIdent = trainInfo.paIdent
               (fileSjrSource.target as FileSJRRepository).updateFile(csvToCheck)
            }
            trainInfo.filenamePDFOnline = name
            // sendConfirmation throws if trainResponse has no ident for paIdent; the exception
            // leaves this method, so no navigation event is sent.
            sendConfirmation(paIdent = trainInfo.paIdent, transactionId = transactionId!!, hvNumber = trainInfo.hvNumber)
        } else {
            val responseHV = etdRepo.sendFileRequestToHv(fileRequestHv)
            Log.d("DownloadFiles", "Response received from HV")

            when (responseHV) {
                is NetworkResult.Loading -> {}
                is NetworkResult.Failure -> {
                    Log.d("EvmerioViewModel", "onFailure: ${responseHV.errorMessage}")
                    // Returning here skips both the confirmation and the navigation event.
                    _errorMessages.value = EvmerioUiState.Failure("Chyba při stahování PDF")
                    return
                }
                is NetworkResult.Success -> {

                    val body = responseHV.data

                    Log.d("DownloadFiles", "File download succeeded ")
                    body.logResponse()
                    trainInfo.filenamePDFOnline = name
                    // The !! throws NullPointerException when no train ident matched, so nothing
                    // is saved and nothing is confirmed.
                    saveFileAndSendRensator(body, trainIdent, timeTableResponse, trainIdent?.paident!!)
                    // Suspends for 5000 ms between saving the file and sending the confirmation.
                    delay(5000)
                    sendConfirmation(paIdent = trainInfo.paIdent, transactionId = transactionId!!, hvNumber = trainInfo.hvNumber)
                }
            }
        }

        val flightCargos = emptyList<String>()

        // The transaction id comes from trainResponse.getTransId(), not from the field that
        // sendConfirmation has just cleared. A null train number becomes 0.
        val pdfRequest = TTPRequestFilePart(transactionId= trainResponse.getTransId(),
                                            fileUrl= name,
                                            validForDay = expirationTimestamp,
                                            trainNumber = trainInfo.number?:0,
                                            pathId = trainInfo.paIdent)
        val event = NavigateToPDF(trainInfo, pdfRequest, fileRequest, flightCargos)
        // Reached after the stored-file branch, after a successful download, or when HV returns
        // Loading.
        sendEvent(event)
    }


    /**
     * Maps a train onto a NavigateToXML event. A SIDE_PANEL activity becomes CARGO when the
     * side-panel setting is CARGO. train.number!! throws if the number is null. departureTime adds
     * the first validForDate to departTime, and each missing value counts as 0: for example
     * 1_700_000_000_000 plus 3_600_000 gives 1_700_003_600_000, and a null date with departTime
     * 3_600_000 gives 3_600_000.
     */
    fun buildFileInfo(train: TrainInfo, filename: String, buildXml: Boolean): NavigateToXML {
        var activityType = train.activityType
        if (activityType == ActivityType.SIDE_PANEL && settings.getSidePanelType() == ActivityType.CARGO) {
            activityType = ActivityType.CARGO
        }

        val validDate = train.validForDate?.firstOrNull() ?: 0L
        val departTime = train.departTime ?: 0L

        return NavigateToXML(
            paIdent = train.paIdent,
            trainNumber = train.number!!,
            filename = filename,
            trainTransportID = train.trIdent ?: "",
            via = train.via ?: "",
            destination = train.destination ?: "",
            activityType = activityType,
            wasEnhanced = buildXml,
            departureTime = validDate + departTime
        )
    }

    /** Stáhne XML soubor (obohacený, jinak neobohacený), uloží ho do DB a vrátí info o něm */
    suspend fun downloadXmlFile(trainResponse: DataTrainResponse, timeTableResponse: DataTimeTableResponse, trainInfo: TrainInfo): FileXMLEntity? {
        Log.d("DownloadFiles", "Starting downloadFiles()")

        // Each of these guards returns null without setting an error state, so loadXmlFile then
        // throws.
        val timetableXMLInfo = timeTableResponse.payload?.timetableXMLInfo ?: run {
            Logger.i("DownloadFiles", "timetableXMLInfo is null — aborting"); return null
        }
        val name = timetableXMLInfo.fileXML?.name ?:
            run { Logger.i("DownloadFiles", "XML file name is null — aborting")
                return null
            }
        val size = timetableXMLInfo.fileXML?.size ?: run {
            Logger.i("DownloadFiles", "XML file size is null — aborting"); return null
        }

        Logger.i("DownloadFiles", "Preparing request for file: $name (size: $size)")


        // The same request serves the enriched attempt and the plain fallback. Its transaction id
        // comes from the passed trainResponse, not from the transactionId field.
        val fileRequest = requestBuilder.buildFileRequest(
            fileName      = name,
            size          = size.toInt(),
            trainInfo     = trainInfo,
            transactionId = trainResponse.getTransId())


        Log.d("DownloadFiles", "Request built, sending to HV")

        val responseEnrichedHV = etdRepo.sendFileRequestToEnrichedHv(fileRequest)
        Log.d("DownloadFiles", "Response received from HV")

        when (responseEnrichedHV) {
            is NetworkResult.Loading -> {}
            is NetworkResult.Failure -> {
                val errorMessage = responseEnrichedHV.errorMessage
                Logger.i("DownloadFiles", "File download failed: $errorMessage - will donwload not enriched ")
                // try to download not enriched XML file
                val responseHV = etdRepo.sendFileRequestToHv(fileRequest)
                when (responseHV) {
                    is NetworkResult.Loading -> {}
                    is NetworkResult.Failure -> {
                        // Only the case where both endpoints fail publishes an error; control then
                        // reaches the final return null.
                        _errorMessages.value = EvmerioUiState.Failure("Chyba při stahování XML ${responseHV.errorMessage}")
                    }
                    is NetworkResult.Success -> {
                        val body = responseHV.data
                        Log.d("DownloadFiles", "File download not enriched ")
                        // Passing false marks the stored chunks as not enriched. The entity is
                        // null if the content is blank or no train ident matches.
                        val fileXMLEntity = saveFileEntity(body,trainInfo.paIdent, trainResponse, timeTableResponse, false)
                        // A null id_history is sent as 0. sendRensator catches and logs its own
                        // exceptions, so a failure there still returns the saved entity.
                        sendRensator(body.id_history?: 0,fileRequest.file_name, false)
                        return fileXMLEntity
                    }
                }

            }
            is NetworkResult.Success -> {
                val body = responseEnrichedHV.data

                 body.logResponse()
                Log.d("DownloadFiles", "File download succeeded ")
                val fileXMLEntity = saveFileEntity(body,trainInfo.paIdent, trainResponse, timeTableResponse, true)
                sendRensator(body.id_history?: 0,fileRequest.file_name, true)
                return fileXMLEntity
            }
        }
        // Reached when a call returns Loading or when both endpoints fail.
        return null
    }

    /**
     * Returns a stored XML file only while its versionTime matches the server. A null name, a
     * missing row or any exception yields null; an outdated row is deleted first, so the caller
     * downloads it again.
     */
    private suspend fun getExistingFile(fileName: String?): FileXMLEntity? {
        if (fileName == null) return null
        try {
            Logger.i("EvmerioViewModel", "checking if file is in database")
            val file = withContext(Dispatchers.IO) {
                fileRepository.fileRepository.getFileFromDatabaseWithChunks(fileName)
            }
            if (file != null){
                   val versionTheSame = etdRepo.checkIsSameVersionOnServer(fileName, file.versionTime)
                   if (versionTheSame) {
                        Logger.i("EvmerioViewModel", "file found: ${file.name} and version on server is same: ")
                        return file
                   }
                   else { //new version, delete file
                     Logger.i("EvmerioViewModel", "file found but new version on server - returning null")
                        // A row without an id is not deleted but still yields null.
                        file.id?.let { fileRepository.fileRepository.deleteFileById(it) }
                      return null
                   }
            }
        } catch (e: Exception){
            Logger.e("EvmerioViewModel", "exception: " + e.message)
            return null
        }
        return null
    }

    /**
     * Loading and Failure leave trainResponse and transactionId at their earlier values. Only
     * NullPointerException is caught here; any other exception propagates to the caller.
     */
    suspend fun fetchTransactionId(number: Int,pAIdent: String) {
        try {
            Log.d("EvmerioViewModel", "getNewTransactionId called: ")
            val request = requestBuilder.buildTrainRequest(number, pAIdent)
            val response = etdRepo.sendDataTrainRequest(request)

            when(response){
                is NetworkResult.Loading -> {}

                is NetworkResult.Failure -> {
                }
                is NetworkResult.Success -> {
                    val body = response.data
                    body.logResponse()
                    trainResponse = body
                    // Stays null if the response carries no message header or transaction id.
                    transactionId = body.payload?.messageHeader?.transactionId
                }
            }
        } catch (e: NullPointerException){
            Log.d("EvmerioViewModel", "exception: " + e.message)
        }
    }

    /**
     * Requires a stored trainResponse (trainResponse!!). A failed download throws
     * NullPointerException with a message instead of returning null.
     */
    suspend fun  loadXmlFile(timeTableResponse: DataTimeTableResponse, trainInfo: TrainInfo) : FileXMLEntity {
        // This is the same fileXml name that saveFileEntity stores, so the lookup key matches the
        // saved name.
        val fileName = timeTableResponse.fileXml?.name

        getExistingFile(fileName)?.let{
            return it
        }
        val xmlFile = downloadXmlFile(trainResponse!!, timeTableResponse, trainInfo)
            ?: throw NullPointerException("Unvailable to get XML file")
        return xmlFile
    }

    suspend fun sendConfirmation(paIdent: String, transactionId: String, hvNumber: String) {
        // Throws NullPointerException before any request if no train ident matches paIdent.
        val trainIdent = trainResponse?.getTrainIdent(paIdent) ?: throw NullPointerException("Not found train ident")
        val confirmationRequest = requestBuilder.buildConfirmation(transactionId, trainIdent, hvNumber )

        val response = etdRepo.sendConfirmationRequestHV(confirmationRequest)
        when (response) {
            is NetworkResult.Loading -> {}
            is NetworkResult.Failure -> Log.d("DownloadFiles", "sendConfirmationRequest failed: " + response.errorMessage)
            is NetworkResult.Success -> {
                 response.data
                Log.d("DownloadFiles", "sendConfirmationRequest succeeded ")
            }
        }
        // Cleared after Success, Failure and Loading alike, so the next download needs a new
        // fetchTransactionId.
        this.transactionId = null
    }

    /**
     * isEnriched only appears in the log, and null is sent as the third argument. Exceptions are
     * logged and swallowed.
     */
    private suspend fun sendRensator(idHistory: Long, fileName: String, isEnriched: Boolean) {
        try {
            Log.d("DownloadFiles", "sending rensator: $fileName is enriched: $isEnriched")
            etdRepo.sendRensator(idHistory, fileName, null)
        } catch (e: Exception) {
            Log.d("DownloadFiles", "sendRensator failed: " + e.message)
        }
    }

    /**
     * A null SJR name saves under an empty filename. The caller's paIdent is stored alongside the
     * ident.
     */
    private suspend fun saveFileAndSendRensator(fileResponse: FileResponse, ident: TrainIdent?, timeTableResponse: DataTimeTableResponse, paIdent: String) {
        val fileContent = fileResponse.fileContent
        val filename =  timeTableResponse.fileSjr?.name?:""
        // Blank content or a null ident means nothing is saved and no rensator is sent.
        if (!fileContent.isBlank() && ident != null) {
            // The decoded bytes are stored as they are; unlike the XML path, nothing is gunzipped.
            val base64Decoded = Base64.decode(fileResponse.fileContent, Base64.DEFAULT)
            val fileEntity = FileEntity(null, filename, ident, paIdent, System.currentTimeMillis(), null, base64Decoded)
            (fileSjrSource.target as FileSJRRepository).saveFileToDatabase(fileEntity)
            try {
                val idHistory = fileResponse.id_history?:0
                // A failed rensator is only logged; the file stays saved.
                etdRepo.sendRensator(idHistory, filename, true)
            } catch (e: Exception) {
                Log.d("DownloadFiles", "sendRensator failed: ${e.message}")
            }
        }


    }

    /**
     * Version fallback: the payload fileVersion, else the timetable fileXml version, else 0. For
     * example, payload "7" gives 7, and a null payload with version "3" gives 3. Both version
     * fields of the entity get this value, and null is returned when the content is blank or no
     * ident matches.
     */
    private suspend fun saveFileEntity(
        fileResponse: FileResponse,
        paIdent: String,
        trainResponse: DataTrainResponse,
        timeTableResponse: DataTimeTableResponse,
        isEnriched: Boolean)  : FileXMLEntity? {
        val filename = timeTableResponse.fileXml?.name ?: ""
        val version = timeTableResponse.fileXml?.version?.toLong()
        val trainIdent = trainResponse.getTrainIdent(paIdent)
        var fileVersion = fileResponse.payload?.fileVersion?.toLong() ?: version
        fileVersion = fileVersion ?: 0

        if (!fileResponse.fileContent.isBlank() && trainIdent != null) {

            val base64Decoded = Base64.decode(fileResponse.fileContent, Base64.DEFAULT)
            // The file name suffix decides whether to decompress; a name without .gz is decoded as
            // UTF-8.
            val isGzip = filename.endsWith(".gz")
            val finalContentString = if (isGzip) {
                // Rozbalení pouze pokud je to Gzip
                fileEntityFactory.gunzipToString(base64Decoded)
            } else {
                // Pokud to není Gzip, jen převod bytů na string daným kódováním
                String(base64Decoded, Charsets.UTF_8)
            }
            val date = System.currentTimeMillis()
            val fileEntity = FileXMLEntity(
                null,
                filename,
                trainIdent,
                paIdent,
                date,
                null,
                finalContentString,
                false,
                fileVersion,
                fileVersion
            )
            // isEnriched goes to the repository, so enriched and plain downloads are stored with
            // different flags.
            fileRepo.saveFileToDatabaseWithChunks(fileEntity, isEnriched)
            return fileEntity
        } else {
            return null
        }

    }

    suspend fun sendEvent(event: NavigationEvent) {
        // Clearing the state before navigating means a Failure left over from an earlier attempt
        // is not shown again.
        _errorMessages.value = EvmerioUiState.Idle
        Logger.i("sendEvent", "sendEvent $event")
        eventSender.eventChannel.send(event)
    }

}
