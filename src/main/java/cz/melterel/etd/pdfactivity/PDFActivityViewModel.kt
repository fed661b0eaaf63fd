package cz.melterel.etd.pdfactivity

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pdf.handlers.PDFFileHelper as AfmParser
import cz.melterel.etd.model.PdfStorageController
import cz.melterel.etd.model.database.daos.FileDao
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.repositories.FileSJRRepository
import cz.melterel.etd.model.repositories.ZobRensatorRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.model.IntentPDFData
import app.evmerio.TrainDocsController
import app.pdf.handlers.loadLineNames
import app.pdf.handlers.loadFileEntity
import etcs.sync.ETCSMainController
import etcs.sync.ETCSRepository
import app.map4.FirebaseMessageListener
import app.map4.MoveMessage
import app.map4.RideEvent
import app.map4.RideEventCallback
import app.map4.UiHeaderNotificationMessage
import app.map4.UnregisterMessage
import handlers.PdfDownloader
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.push.PushIntentHandler
import app.registration2.TrainDriverRegistry as RecalculationScheduler

class PDFActivityViewModel(
    context: Context,
    dataSource: FileDao,
    etdRepo: IETDRepository,
    mETCSRepository: ETCSRepository,
    pdfFileStorageController: PdfStorageController,
    zobRensatorRepository: ZobRensatorRepository,
) : ViewModel(), FirebaseMessageListener, RideEventCallback {

    var isLoading: Boolean = false
    var isUpdating: Boolean = false
    var isFinished: Boolean = false
    var isOnline: Boolean = false // flag to check if user is online (not offline)
    var intentData: IntentPDFData? = null
    var trainNumber: Int = 0
    var startPage = 0

    private val etdRepository: IETDRepository = etdRepo
    internal val fileSjrService =
        AfmParser(FileSJRRepository(dataSource), false)

    internal val pushIntentHandler = PushIntentHandler(this)

    private val registrationHelper = RecalculationScheduler(etdRepo)

    val logTag = "PDFActivityViewModel"
    internal val lineNamesLoader =
        TrainDocsController(etdRepo, viewModelScope, zobRensatorRepository)
    private val pdfDownloader = PdfDownloader(fileSjrService)

    private val _downloadStatus = MutableLiveData<DownloadStatus>()
    val downloadStatus: LiveData<DownloadStatus> get() = _downloadStatus

    private val _lineNames = MutableLiveData<List<String>>()
    val lineNames: LiveData<List<String>> get() = _lineNames
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage
    private val _pageState = MutableLiveData<Any>()

    val pageState: LiveData<Any> get() = _pageState
    private val _viewEvents = MutableLiveData<ByteArray>()
    val viewEvents: LiveData<ByteArray> get() = _viewEvents

    private val _viewActions = MutableLiveData<Any>()
    val viewActions: LiveData<Any> get() = _viewActions
    /** The ride message panel's message; null closes the panel (its close and open-ZOB buttons). */
    val actions: MutableLiveData<Any> get() = _viewActions

    private val _toolbarVisible = MutableLiveData(true)

    /**
     * The screen's one-shot flag: true when it opens, and again after toggleToolbar; PDFActivity's
     * onCreate then opens the document at page 0 (pageNavigator) and clears it.
     */
    var toolbarVisible: Boolean
        get() = _toolbarVisible.value == true
        set(value) { _toolbarVisible.value = value }

    /** Chooses the page the document opens at (startPage, which the screen's viewers read as their start page). */
    val pageNavigator = PageNavigator()

    inner class PageNavigator {
        fun goToPage(page: Int) {
            startPage = page
        }
    }

    /** isLoading: true while the timetable is being fetched (updateDownloadStatus), false once it is there or failed. */
    val loadingState = LoadingState()

    class LoadingState {
        val isLoading = MutableLiveData<Boolean>()
    }

    private val _trainLine = MutableLiveData<String?>()

    /**
     * The shown stored timetable checked with the server (online only): its name when the server
     * holds another version, empty when it is current. The screen's "new timetable" banner
     * (DetailObserver kind 0) shows for a name.
     */
    val trainLine: LiveData<String?> get() = _trainLine

    /**
     * Read once at construction. ETCS stays on unless "allow_etcs" is stored false, and a later
     * change needs a new ViewModel.
     */
    private val allowEtcsFlag: Boolean = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)
        .getBoolean("allow_etcs", true)
    val etcsHelper: ETCSMainController? = if (allowEtcsFlag) {
        ETCSMainController(
            mETCSRepository,
            pdfFileStorageController,
            viewModelScope
        )
    } else {
        null
    }

    val isProcessing = MutableLiveData(false)

    /** The menu's day choices send 2 here before the day is selected. */
    val eventChannel = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /**
     * No replay, so late collectors miss earlier events. One extra slot lets tryEmit succeed while
     * a collector is busy.
     */
    private val _eventFlow = MutableSharedFlow<SpoUiEvent>(replay = 0, extraBufferCapacity = 1)
    val eventFlow: SharedFlow<SpoUiEvent> = _eventFlow.asSharedFlow()

    /** The tablet's bottom panel sends its events here; each goes on to [eventFlow] for PDFActivity (collectModel). */
    val errorTypeEventChannel = Channel<SpoUiEvent>(Channel.UNLIMITED).also { events ->
        viewModelScope.launch { for (event in events) _eventFlow.emit(event) }
    }

    /**
     * The tablet's bottom panel (PdfContentWithForegroundBoxWrapper): the loaded timetable, the page
     * it opens at and the train's line names. No first-commit line says what it draws from the
     * train's documents (signsListViewModel) or the push messages' handler (promptWriterViewModel).
     */
    val pdfFileLoadResource: LiveData<ByteArray> get() = viewEvents
    val scrollToPageNumber get() = startPage
    val drawsListViewModel get() = lineNames
    val signsListViewModel get() = lineNamesLoader
    val promptWriterViewModel get() = pushIntentHandler

    /** The train documents' state (TrainDocsController), with the flag that asks for the VD chooser. */
    val trainInfo get() = lineNamesLoader.viewState

    var isFirstLoad: Boolean = true

    /** The shown document's events: changedPdfDocument turns true once a PDF timetable is shown. */
    val documentState = PdfDocumentState(lineNamesLoader.viewState)

    /** true when the train documents that the panel's open-ZOB button loaded hold several reports to confirm: the VD chooser opens. */
    val pdfState get() = lineNamesLoader.viewState.idQueue

    /**
     * Only header notifications reach the view. postValue lets this callback run off the main
     * thread.
     */
    override fun onEvent(event: RideEvent) {
        when (event) {
            is UiHeaderNotificationMessage -> _viewActions.postValue(event)
            is MoveMessage -> {}
            is UnregisterMessage -> {}
        }
    }

    override fun onMessage(type: FirebaseMessageType?, intent: Intent) {
        pushIntentHandler.handleMessage(type ?: return, intent)
    }

    fun downloadFile(filename: String, paIdent: String) {
        // Nothing shown ever clears the status, so only the first call downloads. Later calls
        // return at once, even after NOT_FOUND or ERROR.
        if (_downloadStatus.value != null) {
            return
        }
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so the LiveData values here can be
                // set directly without postValue.
                updateDownloadStatus(DownloadStatus.LOADING)
                Logger.i(logTag, "trying to contact server with file $filename")

                val pdfFile = pdfDownloader.getAndSaveInitialPdf(filename)
                if(pdfFile == null){
                    updateDownloadStatus(DownloadStatus.NOT_FOUND)
                    _errorMessage.value = "Chyba p\u0159i stahov\u00e1n\u00ed PDF"
                    return@launch
                }
                // The stored file goes to the screen, which draws it (FileRetrievalObserver).
                _viewEvents.value = pdfFile
                documentState.events.changedPdfDocument.value = true
                updateDownloadStatus(DownloadStatus.DONE)
            } catch (e: Exception) {
                Logger.e("PDFDownloaderService", e.message.toString())

                updateDownloadStatus(DownloadStatus.FAILED)
            }
        }
    }

    /**
     * The PDF timetable stored on the device under [filename] (app.pdf.handlers.loadFileEntity): its
     * bytes go to the screen through [events], or NOT_FOUND when none is stored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getFileFromStorage(filename: String, paIdent: String) {
        viewModelScope.launch { loadFileEntity(this@PDFActivityViewModel, filename) }
    }

    /** The shown document's events: a published file is drawn by the screen and marks the document changed. */
    internal val events = DocumentEvents()

    internal inner class DocumentEvents {
        fun publish(file: ByteArray?) {
            _viewEvents.value = file
            documentState.events.changedPdfDocument.value = true
        }
    }

    /**
     * The train's line names (E7) for its HV file request, asked when the PDF timetable opens:
     * kept in [lineNames] and handed to the ETCS download of those lines (loadLineNames). A
     * timetable opened without an HV request asks nothing.
     */
    fun fetchLines(request: FileRequestHv?) {
        request ?: return
        viewModelScope.launch { loadLineNames(this@PDFActivityViewModel, request) }
    }

    /**
     * Never throws for a failed request: both an exception and a null result become an empty list.
     */
    internal suspend fun fetchLineNames(hv: FileRequestHv): List<String> {
        Logger.i(logTag, "getting line names for file: $hv")
        return try {
            val lineNames = etdRepository.getLineNamesForHVFileV2(hv)
            Logger.i(
                logTag, "linenNames retrieved successfully - lineNames: ${
                    lineNames?.joinToString(", ") { it }
                }"
            )
            _lineNames.value = lineNames ?: emptyList()
            lineNames ?: emptyList()
        } catch (e: Exception) {
            Logger.e(logTag, "getLineNamesForFile exception: ${e.message}")
            emptyList()
        }
    }

    internal suspend fun checkVersion(file: FileEntity) {
        if (!isOnline) return
        val same = etdRepository.checkIsSameVersionOnServer(file.name, (file.file?.size ?: 0).toLong())
        _trainLine.value = if (same) "" else file.name
    }

    internal fun updateDownloadStatus(status: DownloadStatus) {
        Logger.i(logTag, "updating download status: $status")
        _downloadStatus.value = status
        loadingState.isLoading.value = status == DownloadStatus.LOADING
    }

    /**
     * Must run before downloadFile, which reads trainNumber and intentData. FCM registration
     * happens only when online.
     */
    fun handleIntentData(data: IntentPDFData) {
        isOnline = !data.isOffline
        trainNumber = data.trainNumber
        val trIdent = data.trIdent

        if (isOnline) {
            registerDriverForFCM(trIdent)
        }

        intentData = data
    }

    fun toggleToolbar() {
        if (isUpdating) return
        // A null value counts as false, so toggling it yields visible.
        _toolbarVisible.value = !(_toolbarVisible.value ?: false)
    }

    /**
     * Unregisters only when online, the same condition handleIntentData uses to register.
     */
    override fun onCleared() {
        super.onCleared()
        if (isOnline) {
            unregisterDriverForFCM()
        }
    }

    private fun registerDriverForFCM(trainIdent: String?) {
        if (registrationHelper.running) {
            Log.d("FBSTJRRegistration", "already registered")
            return
        }
        registrationHelper.incrementDriverCounter(trainIdent)
    }

    private fun unregisterDriverForFCM() {
        registrationHelper.decrementDriverCounter()
    }
}
