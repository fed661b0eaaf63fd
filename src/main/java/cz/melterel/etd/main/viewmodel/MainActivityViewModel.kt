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
import app.settings3.UiCallback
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
import download.BaseDrawerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel.tasks.AppDatabaseOpenHelperFactory
import app.viewmodel.tasks.LoadUserCoroutine
import app.viewmodel.tasks.RegisterUserCoroutine
import mainmodel.ViewModelCallback
import app.pdf.handlers.ApiRequestFactory
import app.pdf.handlers.PdfFileDownloader
import app.rensator.NotificationController
import app.rensator.ZobAcqSender
import app.registration.RegistrationController
import app.registration.RegistrationListener
import sending.FabMenuStateImpl
import app.registration2.SingleEventLiveData
import spo.transfer.SpoAcqSender
import status.ConnectionStatus
import status.StatusCallback
import app.main3.TimetableLoadCallback
import app.evmerio.TrainInfo
import app.settings32.VolumePercentObserver

class MainActivityViewModel(
    application: Application,
    private val listener: AppDatabaseOpenHelperFactory,
    private val etdRepository: ETDRepository,
    databaseInstance: DatabaseInstance,
    spoRepository: SPORemoteRepository,
    crashHandler: CrashHandler,
) : AndroidViewModel(application), RegistrationListener, StatusCallback, ViewModelCallback {

    var folderName = "Dokumenty"

    private val tokenBackup = JWTTokenBackupController(application.applicationContext)
    private val driverCounter = mutableIntStateOf(0)
    private val settingsObserver: VolumePercentObserver
    private val acqSender: RawQuery

    var timetableLoadCallback: TimetableLoadCallback? = null
    var rawQuery: RawQuery? = null
    var trainInfo: TrainInfo? = null
    var currentUser: UserEntity? = null

    init {
        val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        settingsObserver = VolumePercentObserver(application, UiCallback(3, this))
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
            viewModelScope,
            ZobAcqRepository(databaseInstance.zobAcqDao),
            etdRepository,
        )
        val spoAcqSender = SpoAcqSender(
            viewModelScope,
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

    private val userDao: UserDao = databaseInstance.userDao
    private val userRepo: UserRepo = UserRepo(userDao)

    private val driverManager: RegistrationController = RegistrationController.getInstance(etdRepository)
    private val notificationManager: NotificationController = NotificationController(
        userRepo,
        databaseInstance.notificationResultDao,
        etdRepository,
    )

    private val mutableRegistrationResult = MutableLiveData<Int>()
    val registrationResult: MutableLiveData<Int> get() = mutableRegistrationResult

    private val driverIdState = SingleEventLiveData<Int>()

    private val mutableErrorState = MutableLiveData<String?>()
    val errorState: LiveData<String?> get() = mutableErrorState

    private val mutablePendingState = MutableLiveData<Boolean>()
    val pendingState: LiveData<Boolean> get() = mutablePendingState

    private val mutableRegistrationData = MutableLiveData<RegistrationData2?>()
    val registrationData: MutableLiveData<RegistrationData2?> get() = mutableRegistrationData

    private val mutableAuthState = MutableLiveData<AuthState>()
    val authState: LiveData<AuthState> get() = mutableAuthState

    private val syncHelper = ApiRequestFactory(
        Repositories(
            databaseInstance,
        ),
    )

    private val mutableConnectionState = MutableLiveData<ConnectionStatus>()
    val connectionState: LiveData<ConnectionStatus> get() = mutableConnectionState

    private val mutableAutoSendState = MutableLiveData<AutoSendState>()
    val autoSendState: LiveData<AutoSendState> get() = mutableAutoSendState

    private val mutableUiState = MutableLiveData<MainUiState>()
    val uiState: LiveData<MainUiState> get() = mutableUiState

    val eventState = MutableLiveData<MainEvent?>()

    /**
     * This scope is separate from viewModelScope, so its jobs are not cancelled by onCleared.
     */
    private val sendCoordinator = BaseDrawerBinding(this).also {
        it.scope = CoroutineScope(Dispatchers.Main)
        it.downloader = PdfFileDownloader(application, it, etdRepository)
    }

    // Private Class fields and properties
    private val logTag = MainActivityViewModel::class.java.simpleName

    /**
     * Runs after userRepo, driverManager and the LiveData fields above are initialized. Properties
     * declared below this block are still unset while it runs.
     */
    init {
        driverManager.listener = this

        viewModelScope.launch(block = LoadUserCoroutine(this, null))
    }

    val loadingState = MutableLiveData<Boolean>()

    // Search
    val searchOptionsState = MutableLiveData<SearchOptionsUiState>()
    val searchResultState = MutableLiveData<SearchResult>(SearchResult.Empty)
    val searchNavigationEvent = MutableLiveData<SearchNavigationEvent?>()

    // Admin
    val adminData = MutableLiveData<AdminData?>()
    val adminSelectionState = MutableLiveData<SearchResult>(SearchResult.Empty)
    val adminNavigationEvent = MutableLiveData<AdminNavigationEvent?>()

    // Saved
    val savedOptionsState = MutableLiveData<SavedOptionsUiState>()
    val savedSelectionState = MutableLiveData<SearchResult>(SearchResult.Empty)
    val savedNavigationEvent = MutableLiveData<SavedNavigationEvent?>()

    // Zob Acq
    val sendAcqState = MutableLiveData<SendAcqUiState>()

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

    fun registerDriver(data: RegistrationData2, kinoParam: Boolean) {
        Logger.i(logTag, "Register driver called with param: $data rezim kino: $kinoParam")
        viewModelScope.launch(block = RegisterUserCoroutine(this, kinoParam, data, null))
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun sendAcq2() {
        try {
            Logger.i("AutoSend", "send invoked ")
            // The catch only covers failures thrown while launching. Exceptions inside the
            // launched block do not reach it.
            acqSender.scope.launch(block = FabMenuStateImpl(acqSender, null))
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
    }
}
