package cz.melterel.etd.main.viewmodel

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autosend.RawQuery
import cz.melterel.etd.CrashHandler
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.bugreports.model.DatabaseBugReportSender
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.daos.UserDao
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.openid.JWTTokenBackupController
import cz.melterel.etd.model.repositories.ETDRepository
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.ZobAcqRepository
import cz.melterel.etd.spo.model.SPORemoteRepository
import cz.melterel.etd.xmlttp.model.RegistrationData2
import cz.melterel.etd.xmlttp.model.Repositories
import app.pdfmodel.DownloadHolder
import app.scope.ContextScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel.tasks.AppDatabaseOpenHelperFactory
import app.viewmodel.tasks.loadUser
import app.viewmodel.tasks.registerUser
import app.viewmodel.tasks.fetchTrainFiles
import app.rensator.RensatorSendJob
import app.pdf.handlers.ApiRequestFactory
import app.pdf.handlers.PdfFileDownloader
import app.rensator.NotificationController
import app.rensator.ZobAcqSender
import app.registration.RegistrationController
import app.registration.RegistrationListener
import app.registration.cancelRegistration
import app.registration2.SingleEventLiveData
import spo.transfer.SpoAcqSender
import status.ConnectionStatus
import app.main3.TimetableLoadCallback
import app.main3.UserInfo
import app.evmerio.TrainInfo
import app.settings32.VolumePercentObserver

class MainActivityViewModel(
    application: Application,
    val versionProvider: AppDatabaseOpenHelperFactory,
    private val etdRepository: ETDRepository,
    databaseInstance: DatabaseInstance,
    spoRepository: SPORemoteRepository,
    crashHandler: CrashHandler,
) : AndroidViewModel(application), RegistrationListener {

    var folderName = "Dokumenty"

    private val tokenBackup = JWTTokenBackupController(application.applicationContext)
    private val driverCounter = mutableIntStateOf(0)
    private val settingsObserver: VolumePercentObserver
    private val acqSender: RawQuery

    var timetableLoadCallback: TimetableLoadCallback? = null
    var rawQuery: RawQuery? = null
    var trainInfo: TrainInfo? = null
    var currentUser: UserEntity? = null
    var user: UserEntity?
        get() = currentUser
        set(value) { currentUser = value }
    val userInfo = MutableLiveData<UserInfo>()
    val tag = "MainActivityViewModel"

    /** Title of the screen shown in the drawer's content; the toolbar shows it when the drawer closes. */
    var title = ""

    /** The train the driver picked in the search, with the route and file to open. */
    var selectedTrain: TrainInfo? = null

    /** The chosen train as the registration dialog's listener (OpenTrainNormalModeAltListener) reads it. */
    val dialogController: TrainInfo? get() = selectedTrain

    /** The timetable waiting to open while the driver's registration runs. */
    var pendingRequest: app.db.RawQuery? = null

    val sessionExpired = MutableLiveData<Boolean>()
    val registrationState = MutableLiveData<ConnectionStatus>()
    val toastMessage = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    init {
        val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        settingsObserver = VolumePercentObserver(application) { driverCounter.intValue = it }
        // The crash handler is installed process-wide. The identity check skips reinstalling it
        // when an earlier instance already set this same handler.
        if (Thread.getDefaultUncaughtExceptionHandler() != crashHandler) {
            Log.d("uncaughtExceptionHandler", "setting")
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        // Seeded with the current volume percent before the observer is registered, so it holds a
        // value even if no settings change ever arrives.
        driverCounter.intValue = settingsObserver.currentVolumePercent()
        // Observes all of Settings.System, descendants included. This must stay paired with the
        // unregister in onCleared, or the observer keeps this ViewModel alive after it is cleared.
        settingsObserver.context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            settingsObserver,
        )

        ZobAcqRepository(databaseInstance.zobAcqDao)
        DatabaseBugReportSender(
            viewModelScope,
            etdRepository,
            databaseInstance.bugReportDao,
        )

        val zobAcqSender = ZobAcqSender(
            ContextScope(viewModelScope.coroutineContext),
            ZobAcqRepository(databaseInstance.zobAcqDao),
            etdRepository,
        )
        val spoAcqSender = SpoAcqSender(
            ContextScope(viewModelScope.coroutineContext),
            spoRepository,
            databaseInstance.spoRecordDao,
        )
        val spoErrorSender = DatabaseBugReportSender(
            viewModelScope,
            etdRepository,
            databaseInstance.bugReportDao,
        )

        // All three senders share viewModelScope, so any send still running is cancelled when the
        // ViewModel is cleared.
        acqSender = RawQuery().apply {
            this.scope = viewModelScope
            senders = listOf(zobAcqSender, spoAcqSender, spoErrorSender)
        }
    }

    // Public Observables states
    private val mutableSendState = MutableLiveData<String>()
    /**
     * This exposes the mutable instance, so observers can also write to it.
     */
    val sendState: MutableLiveData<String> get() = mutableSendState

    val userDao: UserDao = databaseInstance.userDao
    val userRepo: UserRepo = UserRepo(userDao)

    val registrationRepo: RegistrationController = RegistrationController.getInstance(etdRepository)
    private val notificationManager: NotificationController = NotificationController(
        userRepo,
        databaseInstance.notificationResultDao,
        etdRepository,
    )

    private val mutableRegistrationResult = MutableLiveData<Int>()
    val registrationResult: MutableLiveData<Int> get() = mutableRegistrationResult

    private val driverIdState = SingleEventLiveData()

    private val mutableErrorState = MutableLiveData<String?>()
    val errorState: MutableLiveData<String?> get() = mutableErrorState

    private val mutablePendingState = MutableLiveData<Boolean>()
    val pendingState: LiveData<Boolean> get() = mutablePendingState

    val mutableRegistrationData = MutableLiveData<RegistrationData2?>()
    val registrationData: MutableLiveData<RegistrationData2?> get() = mutableRegistrationData

    val mutableAuthState = MutableLiveData<String>()
    val authState: LiveData<String> get() = mutableAuthState

    private val syncHelper = ApiRequestFactory(
        Repositories(
            databaseInstance,
        ),
    )

    val mutableConnectionState = MutableLiveData<ConnectionStatus>()
    val connectionState: LiveData<ConnectionStatus> get() = mutableConnectionState

    /** True while a PDF timetable downloads. */
    val mutableUiState = MutableLiveData<Boolean>()

    /** A train number to look up among the vehicle (HV) data; set and cleared at once. */
    val uiState = MutableLiveData<Int?>()

    /**
     * This scope is separate from viewModelScope, so its jobs are not cancelled by onCleared.
     */
    val sendCoordinator = DownloadHolder(this).also {
        it.scope = CoroutineScope(Dispatchers.Main)
        it.downloader = PdfFileDownloader(application, it, etdRepository)
    }

    // Private Class fields and properties
    private val logTag = tag

    /**
     * Runs after userRepo, registrationRepo and the LiveData fields above are initialized. Properties
     * declared below this block are still unset while it runs.
     */
    init {
        registrationRepo.listener = this

        viewModelScope.launch { loadUser(this@MainActivityViewModel) }
    }

    val mutableLoadingState = MutableLiveData<Boolean>()

    // Search
    val searchResultState = MutableLiveData<SearchResult<Any>>(SearchResult.Empty)

    /** A new connection starts the search afresh; called from the network callback's thread. */
    fun resetSearch() = searchResultState.postValue(SearchResult.Empty)

    // Admin
    val adminSelectionState = MutableLiveData<SearchResult<Any>>(SearchResult.Empty)

    // Saved
    val savedSelectionState = MutableLiveData<SearchResult<Any>>(SearchResult.Empty)

    /**
     * Uses setValue throughout, so this callback must arrive on the main thread.
     */
    override fun onResult(isSuccess: Boolean, message: String?, driverId: Int, iAdmin: Boolean) {
        Logger.i(logTag, "Registration callback called with param: $isSuccess driver id $driverId")
        // Every callback, success or failure, resets the connection state to not connected with
        // the reported admin flag.
        mutableConnectionState.value = ConnectionStatus(false, iAdmin)
        if (isSuccess) {
            driverIdState.value = driverId
            // Active observers receive the driver id at once. The -1 that follows keeps a later
            // re-subscription from replaying that id as a fresh result.
            mutableRegistrationResult.value = driverId
            mutableRegistrationResult.value = -1
        } else {
            // The message reaches current observers, then is reset to null so it is not
            // redelivered on re-observation.
            mutableErrorState.apply {
                value = message
                value = null
            }
            clearRegistrationData()
        }
    }

    fun clearRegistrationData() {
        Logger.i(logTag, "Clear registration data called ")
        mutableRegistrationData.value = null
    }

    /**
     * Order matters: the token and stored users are removed before the repository reloads, so the
     * reload sees no user.
     */
    suspend fun logout() {
        tokenBackup.clearToken()
        userRepo.deleteAll()
        etdRepository.reloadUserObject()
    }

    /** Reads the signed-in user and its token again, e.g. after the token expired. */
    fun reloadUser() {
        viewModelScope.launch { etdRepository.reloadUserObject() }
    }

    /**
     * The speed-signal chooser closed (SpeedometerChooserDialog): the signed-in user and token are
     * read again before the registration it came from goes on.
     */
    fun refresh() = reloadUser()

    fun registerDriver(data: RegistrationData2, kinoParam: Boolean) {
        Logger.i(logTag, "Register driver called with param: $data rezim kino: $kinoParam")
        viewModelScope.launch { registerUser(this@MainActivityViewModel, kinoParam, data) }
    }

    /**
     * The volume check passed (the sound dialog's OK): the registration that waited on it goes on,
     * in the mode it was asked for.
     */
    fun onEnd(data: RegistrationData2, scheduledForLogout: Boolean) = registerDriver(data, scheduledForLogout)

    /**
     * Loads the chosen train's (selectedTrain's) timetable file; the callback hands the registration
     * data on through mutableRegistrationData, or an error through errorState.
     */
    fun loadTrainData(trainId: Int, pathId: String) {
        mutableLoadingState.value = true
        timetableLoadCallback = TimetableLoadCallback(this, syncHelper, etdRepository, trainId, pathId)
        selectedTrain?.let { train -> viewModelScope.launch { fetchTrainFiles(this@MainActivityViewModel, train) } }
    }

    /** The driver turned the registration down: the server registration is cancelled too. */
    fun cancelRegistration() {
        clearRegistrationData()
        viewModelScope.launch { registrationRepo.cancelRegistration() }
    }

    /**
     * The driver's answers to station notifications (the rensator) that were stored but not sent
     * go to the server.
     */
    fun sendCommittedFailedRensator() {
        notificationManager.scope.launch { RensatorSendJob(notificationManager).run() }
    }

    /** The main screen is set up: the acquaintances, SPO confirmations and bug reports left unsent go out. */
    fun onActivityCreated() = sendAcq2()

    /**
     * Back from the timetable, whose view model took the registration's results: the main screen
     * takes them again, so its next registration is answered here.
     */
    fun onReturnFromXml() {
        registrationRepo.listener = this
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun sendAcq2() {
        try {
            Logger.i("AutoSend", "send invoked ")
            // The catch only covers failures thrown while launching. Exceptions inside the
            // launched block do not reach it.
            acqSender.scope.launch { acqSender.senders.forEach { it.send() } }
        } catch (e: Exception) {
            Logger.i(logTag, "Exception in sendAcq() - ${e.message}")
        }
    }

    /**
     * Balances the registerContentObserver call made in init.
     */
    override fun onCleared() {
        super.onCleared()
        settingsObserver.context.contentResolver.unregisterContentObserver(settingsObserver)
        if (registrationRepo.listener === this) {
            registrationRepo.listener = null
        }
    }
}
