package cz.melterel.etd.xmlttp.viewmodel

import action.ActionRunner
import app.map4.SoundAlertState as SoundAlertController
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map4.TrackPointHolder
import app.spo.cancelled.CancelledSpoController
import app.map4.RideController
import cz.melterel.etd.model.PdfStorageController
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import cz.melterel.etd.model.network.response.PayloadGetAllTrain
import cz.melterel.etd.model.network.response.PayloadTrain
import cz.melterel.etd.model.network.response.TrainMapResponse
import cz.melterel.etd.model.repositories.SPOCheckedRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.model.IntentXmlData
import cz.melterel.etd.xmlttp.model.Repositories
import app.di.StartModeSettings
import dialogsection.DialogRatio
import app.dialogsection.SectionHandler
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.repositories.SectionAcDataRepository
import display.TrainDisplayController
import etcs.sync.ETCSMainController
import etcs.sync.ETCSRepository
import location.LocationSharedManager
import spo.model.FilterType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.registration2.GpsLocationUpdater
import app.etd.notifications.NotificationSender
import app.etd.notifications.OpenFileSender
import app.map4.LogEarlierController
import app.map4.TrackPointCoroutine
import gps.MoveSender
import app.etd.notifications.StationDataManager
import pulse.PulseCoordinator
import app.push.PushIntentHandler
import railway.DistanceRailwayController
import app.registration.RegistrationController
import app.registration.cancelRegistration
import app.registration.RegistrationListener
import relay.TrainListRelay
import app.map4.ActivityType
import app.map4.FirebaseMessageListener
import app.map4.MoveMessage
import app.map4.RailwayDataModel
import app.map4.TimetableRowsBuilder
import app.cinema.CinemaTrainManager
import app.map4.XmlDisplayState
import app.ui.XmlEventBus
import app.ui.XmlScreenState
import app.map4.RideEvent
import app.map4.RideEventCallback
import app.map4.RideListener
import app.map4.RailwayDataListener
import app.map4.TimeTickCoroutine
import app.map4.FetchStationsCoroutine
import app.map4.LoadDataCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import gps.GpsStatus
import pulse.PulseListener
import ride.RideData
import app.map4.RideState
import ride.TrainController
import ride.TrainMarkerController
import app.map4.TrainRangeController
import app.map4.TtpDrawableProvider
import ride.TtpState
import ride.TtpStateListener
import app.map4.UiHeaderNotificationMessage
import app.map4.UnregisterMessage
import app.model.rows.DetailCallbacks
import rows.RideDetail
import jalvotro.TunnelRideGpsController
import app.dialogs2.ReportObligationController
import app.map2.MapState
import app.map2.TrainSelection
import app.map2.DriverState
import app.map2.TrainUpdates
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.components.AppUtils
import app.ui.traininfo.TrainInfoContentLambda
import cz.melterel.etd.main.fragments.search.TrainInfoData
import extensions.isLandscape
import app.crossing.CrossingManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import app.model.rows.RailItem
import app.model.rows.StationItem
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
import cz.melterel.etd.xmlttp.model.Delay

/**
 * Serves as its own listener for Firebase messages, ride events and registration results, and
 * passes itself to several collaborators built in init.
 */
class MainXMLTTPViewModel(
    context: Context,
    private val etdRepository: IETDRepository,
    val settingsStartMode: StartModeSettings,
    repositories: Repositories,
    gpsLocationUpdater: GpsLocationUpdater,
    mETCSRepository: ETCSRepository,
    val spoCheckedRepository: SPOCheckedRepository,
    pdfFileStorageController: PdfStorageController,
    spoCancelled: CancelledSpoController,
    val locationSharedManager: LocationSharedManager
) : ViewModel(), FirebaseMessageListener, RideEventCallback, RegistrationListener, RideListener, PulseListener, RailwayDataListener {

    var notificationSender: NotificationSender? = null
    var stationDataManager: StationDataManager? = null
    var isRefreshStarted = false
    private var isFullyDrawn = false
    private var lastTimestamp: Long? = null
    private var isAwaitingAck = false

    /**
     * Must be assigned before onCleared runs, which reads it; an unset lateinit throws there.
     */
    lateinit var intentData: IntentXmlData

    /** The backend repository, as the ride's collaborators (loading, notifications, registration) read it. */
    val repository: IETDRepository get() = etdRepository

    private var isActive: Boolean
    private val pendingTrains: ArrayList<PayloadTrain>
    private var scope: CoroutineScope
    private val pulseCoordinator: PulseCoordinator
    private val distanceController: DistanceRailwayController
    val isAuditor: Boolean
    @JvmField
    val rideState: RideState
    val etcsController: ETCSMainController?
    private val ttpState: TtpState
    private val ttpStateListener: TtpStateListener
    var activityType: ActivityType = ActivityType.UNSPECIFIED
        set(value) { field = value; refDepTimeTimer.viewModelStatus.value = value }
    val rideController: RideController
    val tunnelController: TunnelRideGpsController
    val openFileSender: OpenFileSender
    private val actionRunner: ActionRunner
    val railwayModel: RailwayDataModel
    private val trainRelay: TrainListRelay
    val trainController: TrainController
    private val pushIntentHandler: PushIntentHandler
    val aesCmac: TrackPointHolder
    private val trainRangeController: TrainRangeController
    val registrationFailed: MutableLiveData<Boolean>
    /** Pulsed (true, then false) when the backend answers 401 to a ride call. */
    val unauthorizedEvent = MutableLiveData<Boolean>()
    /** Sends the ride's positions (every third fix) and brings back the trains around it. */
    val moveSender by lazy { MoveSender(etdRepository, this) }
    /** Guards against moving off before the scheduled departure. */
    val logEarlierController by lazy { LogEarlierController(railwayModel.displayState) }
    /** The timetable's start-up load: started once by the screen that opens the timetable. */
    val startupTask: Job by lazy {
        viewModelScope.launch(start = CoroutineStart.LAZY) {
            LoadDataCoroutine(this@MainXMLTTPViewModel, false).run()
            refDepTimeTimer.start(intentData.departureTime)
            // the ride's time ticks (time mode, header clock) run once the timetable is there
            pulseCoordinator.start()
        }
    }
    /** True between the screen's resume and its move to the background. */
    var isResumed = false
    /** While set, going to the background sends no inactive status. */
    var suppressBackgroundUpdate = false
    val registrationController: RegistrationController

    val flowState: MutableStateFlow<DialogRatio>
    /** What the timetable screen keeps and observes (XmlBaseActivity). */
    val state by lazy { XmlScreenState(rideState, registrationFailed) }
    /** The header's notification panel (HeaderFragmentNormal, HeaderTopLineFragment). */
    val notificationPanel = NotificationPanel()

    /** The speedometer feed of the chosen speed-signal type (the header's chooser sets its mode). */
    val reportObligationController by lazy { ReportObligationController(this) }

    /** The timetable XML's state (its SPO records), as the SPO test's compare dialog reads it. */
    val xmlState by lazy { XmlState(rideState) }

    /** The timer of the train's reference departure: at the departure the train's info card is asked for. */
    val refDepTimeTimer = RefDepTimeTimer()

    inner class RefDepTimeTimer {
        /** The train whose service begins, as its info card shows it. */
        val serviceEvent = MutableLiveData<TrainInfoData>()
        private val handler = Handler(Looper.getMainLooper())
        /** The timed train, once the timer starts; true in [serviceStatusChange] once its service began. */
        val trainInfo = MutableLiveData<TrainInfoData>()
        val serviceStatusChange = MutableLiveData<Boolean>()
        /** The type of the screen that shows the timetable, as the screen sets it. */
        val viewModelStatus = MutableLiveData<ActivityType>()
        /** What the list follows of the ride: in a tunnel or not, its delay, the station it is at, each step, the list's order. */
        val handlerDelayTime: LiveData<Boolean> get() = rideState.inTunnelLive
        @Suppress("UNCHECKED_CAST")
        val liveDataDelay: LiveData<Delay?> get() = rideState.delayLive as LiveData<Delay?>
        val currentStation: LiveData<StationItem?> by lazy { rideState.currentItem.map { it as? StationItem } }
        val latestUpdateObligation: LiveData<*> get() = rideState.positionLive
        val currentRow = MutableLiveData<RailItem?>()
        val latestUpdate: LiveData<DetailCallbacks> get() = timetableManager.sortOrder
        val googleMapHandler = MutableLiveData<Any?>()

        /** Schedules the event at the departure; an unknown (0) or past departure, or no timetable, schedules none. */
        fun start(departure: Long) {
            val info = trainInfo() ?: return
            val delay = departure - System.currentTimeMillis()
            if (delay <= 0) return
            handler.removeCallbacksAndMessages(null)
            trainInfo.value = info
            handler.postDelayed({ serviceEvent.value = info; serviceStatusChange.value = true }, delay)
        }

        fun cancel() {
            handler.removeCallbacksAndMessages(null)
        }
    }

    /** The loaded timetable's train as its info card shows it; null while no timetable is loaded. */
    fun trainInfo(): TrainInfoData? {
        val timetable = railwayModel.timetable ?: return null
        val data = intentData
        val header = timetable.route?.trackSectionList.orEmpty().flatMap { it.trackList.orEmpty() }
            .flatMap { it.timetableEntry.orEmpty() }.firstNotNullOfOrNull { it.entryHeader }
        val kind = timetable.sharedAttributes?.kindsOfTrain?.kindOfTrainList
            ?.firstOrNull { it.id == header?.kindOfTrainId }?.abbreviation.orEmpty()
        return TrainInfoData(
            data.trainNumber.toString(), kind, AppUtils.formatDateGerman(data.validForDay), timetable.tRIdent.orEmpty(),
            "$kind ${data.trainNumber}".trim(), timetable.startPoint.orEmpty(), timetable.endPoint.orEmpty(),
            timetable.regularDeparture.orEmpty(), timetable.regularArrival.orEmpty(), timetable.trainRouter.orEmpty(),
        )
    }

    /** Shows the train's info card over the timetable; a portrait screen gets the compact card. */
    fun showTrainInfo(context: Context, serviceEvent: TrainInfoData) {
        val content = TrainInfoContentLambda(!context.isLandscape(), serviceEvent)
        AlertDialog.Builder(context)
            .setView(ComposeView(context).apply { setContent { content(currentComposer, 0) } })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** The sections dialog of the timetable menu (DialogSectionFragment) and the train's stored sections. */
    val mainHandler by lazy {
        SectionHandler(SectionAcDataRepository(DatabaseInstance.getInstance(context.applicationContext).sectionAcDataDao), viewModelScope) {
            railwayModel.timetable?.tRIdent
        }
    }

    /** The driver closed the sections dialog: its unsaved form is dropped. */
    fun resetMainHandler() = mainHandler.reset()

    /** The sections dialog is finished: the side panel marks the stored sections. */
    fun mainHandlerMarkFinished() = mainHandler.markFinished()

    /** The intent the screen was opened with; null until the screen applies it on its first creation. */
    var xmlData: IntentXmlData?
        get() = if (::intentData.isInitialized) intentData else null
        set(value) { if (value != null) intentData = value }

    val displayState: XmlDisplayState get() = railwayModel.displayState

    /** Set when the driver logs out of the train from the timetable: no repeated registration follows. */
    var lockSendRepeatRegistration = false

    /** A screenshot was taken from the header; the screen returns it to the main screen. */
    var screenshot = false

    /** Requests to open the SPO dialog on a tab. */
    val eventBus = XmlEventBus()

    /** The list's scroll lock, set when the driver closes a station's report-obligation alert. */
    val scrollState = ScrollState()

    class ScrollState {
        val lockScroll = MutableLiveData<Boolean>()
    }

    /** The Bluetooth GPS's view model of the screen (XMLFragment hands it over): its state gives the list's warning. */
    var bluetoothViewModel: BluetoothViewModel? = null

    /** The ride's GPS status as the list collects it (each one renews the list's warning). */
    val handlerStatus get() = rideState.gpsStatusLive.asFlow()

    /** The row the ride reached (the list follows it) and the manual steps through the rows. */
    val navigationState by lazy { NavigationState(rideState) }

    class NavigationState(rideState: RideState) {
        val latestRow: LiveData<RailItem?> = rideState.currentItem.map { it as? RailItem }
        val navigationEvent = MutableLiveData<DetailCallbacks>()
    }

    /** The train of the timetable on show, as the list has it. */
    var currentTrain: TrainInfoData? = null

    fun setTrain(train: TrainInfoData?) {
        currentTrain = train
    }

    /** The settings the list reads: the tunnel mode is allowed with the settings' tunnel box (stg_tunnels). */
    val settingsRepository by lazy { XmlSettings(crossingPrefs) }

    class XmlSettings(val sharedPreferences: android.content.SharedPreferences) {
        val tunnelPreferences = this
        fun settings() = this
        fun getAllowTunnel() = sharedPreferences.getBoolean("stg_tunnels", false)
    }

    /** The ride state under the name the list's observers use, and the screen's type as their "mode". */
    val mainState get() = rideState
    val mode get() = activityType

    /** The panels the list's menu opens (the SPO dialog's tabs). */
    val timetableManager = TimetableManager(eventBus)
    /** The menu's time-SPO switch, and the list's time bound that it speeds up (XmlFragmentActions, SPO_SHORT). */
    val timeSpoToggle = TimeSpoToggle()
    /** What the rows' delivery asks of the list's dialogs: the trains' sound alert, the departure highlight, the report obligations. */
    val dialogsManager = DialogsManager()

    inner class DialogsManager {
        val alertMode: Boolean? get() = (trainController.soundAlertController as SoundAlertController).alertState.value
        /** The departure highlight (HighlightController) is on: the settings' "Zapnout zvýraznění odjezdu". */
        val hasOverlay get() = crossingPrefs.getBoolean("highlight_departure", false)
        var reportObligationEnabled = true
        fun isReportObligationEnabled() = reportObligationEnabled
    }
    var statBoundMover: StatBoundMover? = null

    /** The list's level crossings shown or hidden, over the built rows. */
    private val crossingPrefs = context.getSharedPreferences("shared_pref_2", 0)
    val crossingManager by lazy { CrossingManager(crossingPrefs, rideState.rows) }
    val railData = app.map4.RailData()
    var currentStations: List<String> = emptyList()

    /** The map panel's states (MapFragment). */
    val mapState by lazy { MapState(this) }
    val trainSelection by lazy { TrainSelection(rideState) }
    val driverState by lazy { DriverState(trainController.markerController) }
    val trainUpdates by lazy { TrainUpdates(distanceController.trainsFlow, rideState) }
    val trainsShown by lazy { MutableLiveData(xmlData?.cinemaStatus == true) }
    val soundAlertHolder get() = trainController.soundAlertController

    /** The watched train of the cinema (observer) mode, polled by the screen. */
    var cinemaTrainManager: CinemaTrainManager? = null

    init {
        isActive = true
        pendingTrains = ArrayList()
        // SupervisorJob keeps one failing child from cancelling the others, and this scope has its
        // own Job, separate from viewModelScope.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        pulseCoordinator = PulseCoordinator(this)
        distanceController = DistanceRailwayController()

        // Mode 0 is private; a missing key counts as auditor.
        isAuditor = context.getSharedPreferences("shared_pref_2", 0)
            .getBoolean("isAuditor", true)

        rideState = RideState()

        viewModelScope.launch { pendingTrains.clear() }
        Log.d("MainXMLTTPViewModel", "Init")
        viewModelScope.launch { isActive = true }

        // Built only while "allow_etcs" is true, which is the default; otherwise null, so every
        // use has to handle null.
        etcsController = if (context.getSharedPreferences("shared_pref_2", 0).getBoolean("allow_etcs", true)) {
            ETCSMainController(mETCSRepository, pdfFileStorageController, viewModelScope)
        } else {
            null
        }

        ttpState = TtpState()
        ttpStateListener = TtpStateListener(ttpState)
        val ttpDrawableProvider = TtpDrawableProvider(context)
        activityType = ActivityType.UNSPECIFIED
        rideController = RideController(gpsLocationUpdater, this)
        tunnelController = TunnelRideGpsController(ArrayList(), this)
        openFileSender = OpenFileSender(etdRepository)
        actionRunner = ActionRunner { startRefresh() }

        val railwayDataModel = RailwayDataModel(
            repositories.getFileXmlRepository(),
            repositories.getImagesRepository(),
            context.applicationContext,
            rideState,
            ttpDrawableProvider,
            ttpState,
            spoCancelled,
            this
        )
        val listeners = railwayDataModel.listeners
        // Guard keeps the same listener from being registered twice.
        if (!listeners.contains(ttpStateListener)) {
            listeners.add(ttpStateListener)
        }
        // the rows of the timetable are built along the followed tracks
        railwayDataModel.rowsBuilder = TimetableRowsBuilder { xmlData?.busReplacements.orEmpty() }
        railwayModel = railwayDataModel

        trainRelay = TrainListRelay(1)
        trainController = TrainController(trainRelay)
        pushIntentHandler = PushIntentHandler(this)

        val cmac = TrackPointHolder()
        cmac.values = emptyList()
        cmac.text = ""
        aesCmac = cmac

        trainRangeController = TrainRangeController(this)
        registrationFailed = MutableLiveData<Boolean>()

        // Shared instance, created on first use
        var instance = RegistrationController.instance
        if (instance == null) {
            instance = RegistrationController(etdRepository)
            RegistrationController.instance = instance
        }
        registrationController = instance
        // Assigning replaces any earlier listener, so only the most recently created view model
        // receives registration results.
        registrationController.listener = this

        // Stored mode 0 means ascending; any other value, including the default 1, means
        // descending.
        val sortMode = context.getSharedPreferences("shared_pref_2", 0).getInt("sort_type_panel", 1)
        Logger.i("stgSortPanel", "getting sort mode panel: $sortMode")
        val ascending = (if (sortMode == 0) DetailCallbacks.ASC else DetailCallbacks.DSC) == DetailCallbacks.ASC
        rideState.sortAscending.value = ascending

        Channel<Any>().receiveAsFlow()

        // The layout ratio starts at 50/50.
        flowState = MutableStateFlow(DialogRatio.RATIO_50_50)

        // Positions of an external GPS (Bluetooth NMEA receiver, GPSCOM phone app) drive the ride
        // as the phone's own GPS does.
        viewModelScope.launch { FetchStationsCoroutine(this@MainXMLTTPViewModel).run() }
    }

    override fun onEvent(event: RideEvent) {
        when (event) {
            is UiHeaderNotificationMessage -> {
                rideState.headerNotification.value = event
            }

            is MoveMessage -> {
                // Time is taken on receipt; the coroutine stores it later on the main thread.
                val currentTimeMillis = System.currentTimeMillis()
                scope.launch {
                    lastTimestamp = currentTimeMillis
                    isAwaitingAck = false
                }
                val position = event.mapData
                // Two separate PayloadTrain objects are built from the same position: this one
                // goes into the distance controller, the second to markers, relay and display.
                val train = PayloadTrain(
                    TrainMapResponse(
                        position.driverIc,
                        position.location.longitude,
                        position.location.latitude,
                        System.currentTimeMillis(),
                        position.trainNumber.toString()
                    ),
                    20.0,
                    false,
                    event.soundEnabled,
                    position.rotation,
                    position.old
                )

                Logger.i("DistanceRailwayController", "set firebase train called with train ${train.getTrain()?.getTrain_number()}")

                val trainNumber = train.getTrain()?.getTrain_number()
                val removed = event.delete
                // Without a train number the distance controller list is left unchanged.
                if (trainNumber != null) {
                    distanceController.setTrains(
                        updatedTrains(distanceController, removed, trainNumber, train)
                    )
                }

                val displayedTrain = PayloadTrain(
                    TrainMapResponse(
                        position.driverIc,
                        position.location.longitude,
                        position.location.latitude,
                        System.currentTimeMillis(),
                        position.trainNumber.toString()
                    ),
                    20.0,
                    false,
                    event.soundEnabled,
                    position.rotation,
                    position.old
                )
                val displayedList = listOf(displayedTrain)
                (trainController.markerController as TrainMarkerController).updateTrains(displayedList)
                (trainController.trainRelay as TrainListRelay).dispatch(displayedList)

                val display = trainController.displayController as TrainDisplayController
                // Matching is by train number, so an update replaces the old entry instead of
                // adding a duplicate.
                val existing = display.trains.firstOrNull {
                    it.getTrain()?.getTrain_number() == displayedTrain.getTrain()?.getTrain_number()
                }
                if (existing != null) {
                    Log.d("TrainDisplayController", "Train already in list - removing")
                    display.trains.remove(existing)
                    // A removal ends here after dropping the entry; otherwise the new entry is
                    // appended at the end of the list.
                    if (removed) {
                        display.refresh()
                        return
                    }
                }
                if (removed) return
                Log.d("TrainDisplayController", "adding train to list")
                display.trains.add(displayedTrain)
                display.refresh()
            }

            // The backend ended the driver's registration to the train: the local registration
            // ends too, so the next registration is sent instead of asking for a retry.
            is UnregisterMessage -> registrationController.unregister()
        }
    }

    /**
     * Returns the distance controller's list with this train applied. Example with [A, B]: update
     * B gives [A, B'] with order kept, new C gives [A, B, C], removal of B gives [A]. A null list
     * with removal gives an empty list.
     */
    private fun updatedTrains(
        controller: DistanceRailwayController, removed: Boolean, trainNumber: String, train: PayloadTrain
    ): List<PayloadTrain> {
        return if (removed) {
            controller.trains?.filter { it.getTrain()?.getTrain_number() != trainNumber } ?: emptyList()
        } else if (controller.trains?.any { it.getTrain()?.getTrain_number() == trainNumber } == true) {
            controller.trains?.map { if (it.getTrain()?.getTrain_number() == trainNumber) train else it }
                ?: listOf(train)
        } else {
            (controller.trains ?: emptyList()) + train
        }
    }

    override fun onMessage(type: FirebaseMessageType, intent: Intent) {
        pushIntentHandler.handleMessage(type, intent)
    }

    override fun onResult(
        registered: Boolean, message: String?, code: Int, isRetry: Boolean
    ) {
        // Only failures are published; a successful registration posts nothing. postValue allows
        // this callback to come from any thread.
        if (!registered) {
            Logger.i("XMLVM", "send registration failed sending msg to activity to close")
            registrationFailed.postValue(true)
            registrationFailed.postValue(true)
        }
    }

    /** A GPS step of the own train: published for the screens that follow the ride. */
    override fun onRide(ride: RideData) {
        rideState.positionLive.postValue(ride)
        // the ride status the sender reports carries the ride's last position
        notificationSender?.location = ride.location
        tunnelController.onRide(ride)
        viewModelScope.launch { TrackPointCoroutine(this@MainXMLTTPViewModel, ride.location).run() }
    }

    override fun onGpsStatus(status: GpsStatus) {
        rideState.setGpsStatus(status)
    }

    /** The pulse's tick moves the ride's clock (time mode, header clock). */
    override fun onPulse() {
        viewModelScope.launch { TimeTickCoroutine(this@MainXMLTTPViewModel).run() }
    }

    /** The trains around the own train, as the backend answers a sent position. */
    fun onTrainsReceived(payload: List<PayloadGetAllTrain>) {
        setTrains(payload.map { train ->
            PayloadTrain(
                TrainMapResponse(train.driver_ic, train.lng, train.lat, train.arrived, train.train_number),
                null, false, false, train.rotation, false
            ).apply { sound_alert_enabled = train.sound_alert_enabled }
        })
    }

    /** The backend refused the sent position: the trains around it are no longer known. */
    fun onMoveRejected() {
        Logger.i("XMLVM", "move rejected - clearing the trains around")
        setTrains(emptyList())
    }

    /** The backend refused the ride's active status: no more statuses are sent for this ride. */
    fun onNotificationStatusError() {
        Logger.i("XMLVM", "notification status refused - stop sending status")
        notificationSender?.sendEnabled = false
    }

    fun setPosition(position: Int) {
        val model = railwayModel
        // Skips state update and redraw when the position is unchanged.
        if (position != model.currentState().position) {
            model.currentState().position = position
            model.showPosition(position)
        }
    }

    fun startRefresh() {
        // The flag is set by a launched coroutine, not at once, so it is only true after that
        // coroutine has run.
        if (isRefreshStarted) return
        scope.launch { isRefreshStarted = true }
    }

    /** The header's track chooser: the rows of the picked track are built again. */
    fun selectTrack(id: Int) = railwayModel.selectTrack(id)

    /** What the header reads and sets: the railway model (tracks, speed-signal type) and the ride state. */
    val trackReader get() = railwayModel
    val trackSelection get() = railwayModel
    val delaySettings get() = rideState
    val journeyState get() = rideState.journeyState
    val cargoState get() = rideState.cargoState
    val searchState get() = rideState.searchState
    val speedometerLive get() = rideState.speedometerLive

    /** The split between the timetable and the side panel, as stored (XMLFragment sends it at start). */
    fun sendEvent(ratio: DialogRatio) {
        flowState.value = ratio
    }

    /** Switches the SPO filter of the rows (tomorrow's SPO near midnight) and builds the rows again. */
    fun setFilterType(filterType: FilterType) {
        railwayModel.filterType = filterType
        railwayModel.timetable?.spoRecords?.filterType = filterType
        railwayModel.trackController?.let { railwayModel.selectTrack(it.selectedRow) }
        setAvailableFilterType(filterType)
    }

    override fun setAvailableFilterType(filterType: FilterType) {
        Log.d("filtertest", "setAvailableFilterType: $filterType")
        Log.d("filtertest", "setAvailableFilterType in dispatchers: $filterType")
        rideState.availableFilterType.value = filterType
    }

    override fun setRideDetail(detail: RideDetail) {
        railwayModel.currentState().trainRun = detail.trainRun
        val parallelTracks = detail.tracks.parallelTracks
        val tracksLiveData = rideState.parallelTracks
        // Comparison ignores order and duplicates: [1, 2] and [2, 1, 1] count as unchanged. A null
        // current value always leads to publishing.
        val current = tracksLiveData.value
        // Only publish when the set of tracks actually changed
        if (current?.toSet() != parallelTracks.toSet()) {
            tracksLiveData.value = parallelTracks
        }
    }

    /** The row the driver set the ride at in MANUAL mode (LambdaDispatcher kind 9): the ride's current row. */
    fun setManualCurrentStation(row: RailItem) {
        refDepTimeTimer.currentRow.value = row
    }

    override fun setRows(rows: List<Any>) {
        rideState.rows.value = rows
        // the route of the rows just built: its track points and tunnels drive the ride
        aesCmac.values = railwayModel.trackPoints
        tunnelController.tunnels = railwayModel.tunnels
    }

    fun setTrains(trains: List<PayloadTrain>) {
        val controller = distanceController
        // An empty list clears the controller to null rather than storing an empty list.
        if (trains.isNotEmpty()) {
            controller.setTrains(trains)
        }
        if (trains.isEmpty()) {
            Log.d("DistanceRailwayController", "clear")
            controller.trains = null
            controller.trainsFlow.value = null
        }

        (trainController.markerController as TrainMarkerController).updateTrains(trains)

        val soundAlerts = trainController.soundAlertController as SoundAlertController
        // A null sound-alert flag counts as disabled.
        val alertTrains = trains.filter { it.getSound_alert_enabled() == true }
        soundAlerts.alertTrains = alertTrains
        // Example: alert trains A and B with only A acknowledged keeps the alert active; with both
        // acknowledged it turns off.
        val hasAlerts = alertTrains.isNotEmpty()
        // Alert stays active while some alert train is not yet acknowledged
        val hasNewAlert = hasAlerts && soundAlerts.alertTrains.any { train ->
            soundAlerts.acknowledgedTrains.none {
                it.getTrain()?.getTrain_number() == train.getTrain()?.getTrain_number()
            }
        }
        soundAlerts.alertState.value = hasNewAlert

        val display = trainController.displayController as TrainDisplayController
        // Copied, so later changes to the caller's list do not alter the displayed trains.
        display.trains = ArrayList(trains)
        display.refresh()
        (trainController.trainRelay as TrainListRelay).dispatch(trains)
    }

    /**
     * Stops GPS updates, tunnel updates, markers and the pulse timer tied to this view model.
     */
    override fun onCleared() {
        super.onCleared()
        Logger.i("MainViewModel", "on cleared called")

        rideController.stop()
        refDepTimeTimer.cancel()
        if (registrationController.listener === this) registrationController.listener = null

        tunnelController.updates?.cancel()
        (trainController.markerController as TrainMarkerController).markersVisible.postValue(false)

        val pulseController = pulseCoordinator.pulseController
        // A failure while cancelling the timer is logged and not rethrown, so the rest of the
        // cleanup still runs; the pulse listener is detached either way.
        try {
            if (pulseController.isRunning) {
                pulseController.timer.cancel()
                pulseController.isRunning = false
            }
        } catch (e: Exception) {
            Log.d("PulseController", "stopPulse failed: " + e.message)
            e.printStackTrace()
        }
        pulseController.pulseListener = null

        // The driver logged out of the online train: the registration ends at the backend, in the controller's own scope.
        if (!intentData.isOffline && lockSendRepeatRegistration) registrationController.scope.launch { registrationController.cancelRegistration() }
    }
}

/** The train number of a map position as the backend sends it. */
private fun TrainMapResponse.getTrain_number(): String = train_number
