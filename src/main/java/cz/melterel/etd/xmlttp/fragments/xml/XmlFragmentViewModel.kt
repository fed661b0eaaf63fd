package cz.melterel.etd.xmlttp.fragments.xml

import app.map4.ActivityType
import alert.Severity
import android.content.Context
import app.crossing.CrossingOPController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jalvotro.TunnelRideGpsController
import app.stations.DelayMode
import app.stations.HighlightController
import control.ModeState
import app.stations.CurrentRowManager as RowHighlighter
import control.RowRedrawer
import app.stations.StationInfoWrapper as StationInfo
import cz.melterel.etd.xmlttp.model.TTPTAB3a
import cz.melterel.etd.xmlttp.model.TTPTAB3b
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.CrossingOpRepository
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.model.Delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.move.ArrayMoveController as GpsDistanceMoveController
import app.move.ListMoveController as GpsMoveController
import app.move.RowMoveController as GpsPointMoveController
import app.move.ManualMoveController
import app.move.RideDataListener as MoveController
import app.move.MoveTimeController as TimeMoveController
import navigation.MoveControllerHolder
import report.ReportObligationModule
import app.notice.AlertStateHolder
import app.model.rows.RailCrossItem as RowXmlCrossing
import app.model.rows.RailItem as RowXmlItem
import app.model.rows.StationItem as RowXmlStation
import app.model.rows.PointItem as RowXmlTtpItem
import app.di.SortSettings as RowConfigProvider
import app.di.StartModeSettings as TimeModePreference
import app.spo.cancelled.CancelledSpoController as SpoCancelled
import state.StateHolder
import app.components.AppUtils as TimeUtils
import app.vv.ui.NextStationData
import app.timer.TimerHolder
import warning.ObligationWarning
import app.stations.CrossingOpDeleteCoroutine
import app.alerts.AlertEvent
import app.bluetooth.BluetoothUiState
import app.cinema.TrainNoteItem
import app.model.rows.DetailCallbacks
import cz.melterel.etd.main.fragments.search.TrainInfoData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.stations.LocationState
import app.spo.cancelled.loadFilterTypeContinuation
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel

class XmlFragmentViewModel(
    context: Context,
    etdRepository: IETDRepository,
    databaseInstance: DatabaseInstance,
    spoCancelled: SpoCancelled
) : ViewModel() {
    var moveHolder: MoveControllerHolder? = null
    var currentRowManager: RowHighlighter? = null
    val rowManager get() = currentRowManager
    var highlightController: HighlightController? = null
    lateinit var reportObligationModule: ReportObligationModule
    /** The fragment's hold on the list while its view stands; told of each row whose highlight changed. */
    var ui: uicontroller.UiControllerHolder? = null

    /** The report-obligation state on show: the dialog, button or alert of a station; XMLFragment shows it. */
    val alertState = AlertStateHolder()

    /** The SR70 of the last station whose report obligation the driver confirmed. */
    val crossedSr70 = MutableLiveData<String>()

    /** The report-obligation module once the list has built it, else null. */
    fun reportObligationModuleOrNull(): ReportObligationModule? =
        if (::reportObligationModule.isInitialized) reportObligationModule else null

    val repository: IETDRepository
    val databaseInstance: DatabaseInstance
    val spoCancelled: SpoCancelled
    val nextStationData: NextStationData
    val stateHolder: StateHolder
    var activityType: ActivityType
    val locationState: ModeState
    val rowRedrawer: RowRedrawer
    val timerHolder: TimerHolder
    val orchestrator: CrossingOPController

    val _liveRailCross: MutableLiveData<Any>
    val liveRailCross: LiveData<Any>
    /** The station shown in the 'Info o ŽST' dialog; closing or cancelling the dialog sets null. */
    val resultLiveData: MutableLiveData<Any?>
    val _stationInfo: MutableLiveData<StationInfo>
    val stationInfo: LiveData<StationInfo>
    val _liveSelection: MutableLiveData<Any>
    val liveSelection: LiveData<Any>
    val _liveTtp: MutableLiveData<Any>

    val _delayFlow: MutableSharedFlow<RowXmlStation>
    val delayFlow: SharedFlow<RowXmlStation>

    val _crossingClicked: MutableLiveData<RowXmlTtpItem>

    val moveTimeController: TimeMoveController

    val _tickFlow: MutableSharedFlow<RowXmlStation>
    val tickFlow: SharedFlow<RowXmlStation>

    init {
        repository = etdRepository
        this.databaseInstance = databaseInstance
        this.spoCancelled = spoCancelled
        nextStationData = NextStationData(1)
        stateHolder = StateHolder(9)
        activityType = ActivityType.UNSPECIFIED
        // Both lazies are read immediately in this block, so row config and time mode are fixed at
        // construction.
        val rowConfigSettings = lazy { RowConfigProvider(context) }
        val timeModeSettings = lazy { TimeModePreference(context) }
        val rowConfig = rowConfigSettings.value.getSortMode()
        // Location state starts in GPS mode, enabled and not initialized, with no last row.
        val mode = DelayMode.GPS
        val state = ModeState()
        state.initialized = false
        state.lastRow = null
        state.callback = mode
        state.rowConfig = rowConfig
        state.changed = false
        state.enabled = true
        locationState = state
        rowRedrawer = RowRedrawer()
        timerHolder = TimerHolder(7)
        val crossingDao = databaseInstance.crossingDao
        val crossingRepository = CrossingOpRepository(crossingDao)
        // The orchestrator gets viewModelScope, so any work it launches there ends when the
        // ViewModel is cleared.
        orchestrator = CrossingOPController(crossingRepository, viewModelScope)
        _liveRailCross = MutableLiveData()
        liveRailCross = _liveRailCross
        resultLiveData = MutableLiveData()
        MutableLiveData<Any>()
        _stationInfo = MutableLiveData()
        stationInfo = _stationInfo
        _liveSelection = MutableLiveData()
        liveSelection = _liveSelection
        _liveTtp = MutableLiveData()
        _delayFlow = MutableSharedFlow()
        delayFlow = _delayFlow.asSharedFlow()
        _crossingClicked = MutableLiveData()
        // A stored mode of 0 selects time mode for the controller.
        val timeMode = timeModeSettings.value.getStartMode() == 0
        moveTimeController = TimeMoveController(this, timeMode, stateHolder, viewModelScope)
        // There is no replay and one extra buffer slot. tryEmit succeeds while that slot is free
        // and returns false while a slow collector still holds the previous row. With no collector
        // the row is simply dropped.
        _tickFlow = MutableSharedFlow(0, 1)
        tickFlow = _tickFlow.asSharedFlow()
    }

    fun showStationInfo(trackA: List<TTPTAB3a>?, trackB: List<TTPTAB3b>?, stationName: Pair<String?, String?>) {
        Logger.i("XMLVM", "displayStationInfoDialog called")
        // Null tracks become empty lists, so StationInfo always gets two lists.
        val listA = trackA ?: emptyList()
        val listB = trackB ?: emptyList()
        val result = StationInfo(listA, listB, stationName)
        // setValue must run on the main thread.
        _stationInfo.value = result
    }

    /** The station info dialog is on show: the stored station is cleared so that it is not shown again. */
    fun hideDisplayTTPDialog() {
        _stationInfo.value = null
    }

    fun emitRow(rowXmlStation: RowXmlStation) {
        // The result of tryEmit is ignored, so a row that finds the buffer full is lost rather
        // than queued.
        _tickFlow.tryEmit(rowXmlStation)
    }

    fun onArrivalClick(rowXmlStation: RowXmlStation) {
        Logger.userInput("user clicked on arrival column")
        val state = locationState
        // Only TIME and MANUAL modes react. In GPS mode the click does nothing beyond logging.
        if (state.callback == DelayMode.TIME) {
            val column = rowXmlStation.columns
            Logger.i("XMLViewModel", "clicked on column 5 - station: " + column.columnName.nameText)
            // The old highlight is cleared before the new row is locked, so only one row shows as
            // locked.
            currentRowManager?.clearHighlight()
            rowXmlStation.alertDistances.isLocked = true
            currentRowManager?.setCurrentRow(rowXmlStation)
            // Stops the automatic updates and pauses the controller so they do not move the
            // highlight off the row that was just locked.
            moveHolder?.controller?.let { ctrl ->
                ctrl.updateScheduler.stop()
                ctrl.paused = true
            }

            rowRedrawer.refresh(rowXmlStation)
            moveHolder?.controller?.updateRow(rowXmlStation, true)

            highlightController?.let { ctrl ->
                ctrl.logDebug("setting locked row - station: " + column.columnName.nameText)
                ctrl.currentStation = rowXmlStation
                Logger.i("HighlightController", "HighlightController start")
                val t = ctrl.timer
                t.origin?.cancel(null)
                t.origin = null
                // This job lives in its own scope, not viewModelScope, so clearing the ViewModel
                // does not stop it. onCleared and clearRowHighlight cancel it explicitly.
                // Cancelling the old job first keeps only one tick job running.
                t.origin = CoroutineScope(t.params).launch { t.tick() }
            }
        }
        if (state.callback == DelayMode.MANUAL) {
            moveHolder?.selectRow(rowXmlStation)
        }
    }

    fun onDepartureClick(rowXmlStation: RowXmlStation) {
        Logger.userInput("user clicked on departure column")
        val state = locationState
        if (state.callback == DelayMode.TIME) {
            val rawTime = rowXmlStation.stationDetails.departureTimeMillis
            // Cuts the time down to a whole minute before the window check. For example,
            // 37,512,345 ms becomes 37,500,000 ms. The window is open at now and closed at now +
            // 10,800,000 ms.
            val roundedRaw = rawTime - rawTime % 60000
            val now = TimeUtils.currentTimeOfDayMillis()
            // departure lies within the next three hours
            if (roundedRaw > now && roundedRaw <= 10800000 + now) {
                // _delayFlow has no replay or buffer, so emit suspends until every current
                // collector takes the row. It runs in viewModelScope so the click handler never
                // blocks. With no collector the row is dropped.
                viewModelScope.launch { _delayFlow.emit(rowXmlStation) }
            } else {
                currentRowManager?.clearHighlight()
                clearRowHighlight(rowXmlStation)
            }
        }
        if (state.callback == DelayMode.MANUAL) {
            moveHolder?.selectRow(rowXmlStation)
        }
    }

    /**
     * The driver confirmed leaving [station] before its departure (the question that
     * onDepartureClick's delayFlow opens): the train leaves it now, so the TIME mode takes the lead
     * from this departure and moves on to the next station.
     */
    fun removeStation(station: RowXmlStation) {
        Logger.userInput("user confirmed leaving earlier - station: " + station.columns.columnName.nameText)
        moveTimeController.onRowClicked(station, false)
    }

    fun onCrossingClick(crossing: RowXmlTtpItem) {
        Logger.userInput("User clicked on railcrossing at km pos " + crossing.kmPosition)
        if (crossing is RowXmlCrossing) {
            // The branch follows the state before the toggle at the end. An unselected crossing is
            // passed to the orchestrator even when its name is null. Deselecting with a null name
            // changes only the flag.
            if (!crossing.selected) {
                orchestrator.add(crossing.point.railCross?.name)
            } else {
                val raw = crossing.point.railCross?.name
                if (raw != null) {
                    val nameList = orchestrator.crossingIds
                    nameList.remove(raw)
                    // The delete runs on the orchestrator's scope. The name list is republished at
                    // once without waiting for it.
                    orchestrator.scope.launch {
                        CrossingOpDeleteCoroutine(orchestrator, raw)(this)
                    }
                    // Setting the same list instance still notifies LiveData observers, which is
                    // why the mutated list is reassigned.
                    orchestrator.liveData.value = nameList
                }
            }
            crossing.selected = !crossing.selected
            // Only the integrated activity redraws the crossing row here.
            if (activityType == ActivityType.INTEGRATED) {
                rowRedrawer.refresh(crossing)
            }
            _crossingClicked.value = crossing
        }
    }

    fun onTtpClick(rowXmlStation: RowXmlTtpItem) {
        Logger.userInput("User clicked on ttp item on km pos " + rowXmlStation.kmPosition)
        moveHolder?.selectRow(rowXmlStation)
    }

    fun onKilometerClick(rowXmlStation: RowXmlItem) {
        Logger.userInput("user clicked on kilometer column")
        rowXmlStation.isExpanded = !rowXmlStation.isExpanded
        rowRedrawer.refresh(rowXmlStation)
    }

    fun onRowClick(rowXmlItem: RowXmlItem) {
        if (locationState.callback == DelayMode.MANUAL) {
            Logger.userInput("User clicked in manual mode on row on km: " + rowXmlItem.kmPosition)
            moveHolder?.selectRow(rowXmlItem)
        }
    }

    fun onRowHighlight(rowToHighlight: RowXmlItem, moveController: MoveController) {
        val state = locationState
        // Each controller highlights only while locationState is in its own mode. Events from a
        // controller of another mode are ignored.
        when (moveController) {
            is GpsMoveController -> {
                if (state.callback == DelayMode.GPS) {
                    currentRowManager?.setCurrentRow(rowToHighlight)
                }
            }
            is GpsPointMoveController -> {
                if (state.callback == DelayMode.GPS) {
                    currentRowManager?.setCurrentRow(rowToHighlight)
                }
            }
            is GpsDistanceMoveController -> {
                if (state.callback == DelayMode.GPS) {
                    currentRowManager?.setCurrentRow(rowToHighlight)
                }
            }
            is ManualMoveController -> {
                val current = state.callback
                val manual = DelayMode.MANUAL
                if (current == manual) {
                    currentRowManager?.setCurrentRow(rowToHighlight)
                    // reportObligationModule is lateinit, and reading it before assignment throws.
                    // Without this check, manual highlights made before the module is set would
                    // crash.
                    if (::reportObligationModule.isInitialized && rowToHighlight is RowXmlStation
                        && state.callback == manual) {
                        val station = rowToHighlight
                        val model = reportObligationModule.controller
                        if (station.alertDistances.obligationStatus.let { it.isReportObligation || it.isManuallyReportObligation }) {
                            val manager = model.checkedStations
                            val stationList = manager.items
                            val contains = stationList.contains(station)
                            val column = station.columns
                            // A station is added to the checked list at most once, and never if it
                            // is already checked.
                            if (contains) {
                                StateHolder.log(
                                    "addStationToChecked Station: " + column.columnName.nameText + " already in list - return"
                                )
                            } else if (station.isAlertActive) {
                                StateHolder.log(
                                    "addStationToChecked Station: " + station.isAlertActive + " already in list - return"
                                )
                            } else {
                                StateHolder.log(
                                    "addStationToChecked Station: " + column.columnName.nameText + " adding to list"
                                )
                                stationList.add(station)
                            }
                            val code = Severity.WARNING
                            // At most one warning is pending at a time. A new one is created only
                            // after the previous one is cleared.
                            if (!station.isAlertActive && model.pendingWarning == null) {
                                model.pendingWarning = ObligationWarning(station, code, model)
                            }
                        }
                    }
                }
            }
            is TimeMoveController -> {
                if (state.callback == DelayMode.TIME) {
                    currentRowManager?.setCurrentRow(rowToHighlight)
                }
            }
        }
    }

    fun onTtpInfo(rowXmlStation: RowXmlStation) {
        val record = rowXmlStation.ttp
        val column = rowXmlStation.columns.columnName
        showStationInfo(record?.ttptaB3a, record?.ttptaB3b, Pair(column.nameText, column.additionalData))
    }

    fun onTtpInfoManual(rowXmlStation: RowXmlStation) {
        val record = rowXmlStation.ttp
        val column = rowXmlStation.columns.columnName
        showStationInfo(record?.ttptaB3a, record?.ttptaB3b, Pair(column.nameText, column.additionalData))
    }

    fun onTtpInfoAlt(rowXmlStation: RowXmlStation) {
        val record = rowXmlStation.ttp
        val column = rowXmlStation.columns.columnName
        showStationInfo(record?.ttptaB3a, record?.ttptaB3b, Pair(column.nameText, column.additionalData))
    }

    /**
     * Stops the highlight timer, the optional extra job, the update scheduler and the time
     * calculator. It also replaces the stored delay with Delay(true, 0).
     */
    override fun onCleared() {
        super.onCleared()
        highlightController?.let { ctrl ->
            ctrl.logDebug("cleared called")
            Logger.i("HighlightController", "HighlightController stop")
            val t = ctrl.timer
            t.origin?.cancel(null)
            t.origin = null
            ctrl.currentStation = null
        }
        timerHolder.timer?.cancel()

        moveHolder?.let {
            it.controller?.let { moveCtrl ->
                moveCtrl.logMessage("destroy called")
                moveCtrl.updateScheduler.stop()
                val delayStore = moveCtrl.delayStore
                val cleanDelay = Delay(true, 0)
                val wrap = delayStore.holder
                wrap.liveData.value = cleanDelay
                moveCtrl.autoUpdater.stop()
            }
        }
    }

    /**
     * Unlocks the row, re-highlights and redraws it, and stops the highlight timer that
     * onArrivalClick started.
     */
    fun clearRowHighlight(station: RowXmlStation) {
        moveHolder?.let {
            it.controller?.updateRow(station, false)
        }
        station.alertDistances.isLocked = false
        currentRowManager?.setCurrentRow(station)
        rowRedrawer.refresh(station)
        highlightController?.let { ctrl ->
            ctrl.logDebug("cleared called")
            Logger.i("HighlightController", "HighlightController stop")
            val t = ctrl.timer
            t.origin?.cancel(null)
            t.origin = null
            ctrl.currentStation = null
        }
    }

    /** Tunnel mode: the tunnel button shows while the route has tunnels (status). */
    val tunnelState = TunnelState()

    /** The tunnel button: the ride's tunnel mode (its simulated positions through the nearest tunnel) starts, or ends. */
    fun toggleTunnel() {
        val controller = tunnelState.controller ?: return
        controller.setInTunnel(!controller.active)
    }

    /** The Bluetooth GPS's last state, and the warning over the list that it gives (its error, else none). */
    var gpsStatus: BluetoothUiState? = null
    val errorMessage = MutableLiveData<String?>()

    fun setGpsAndBatteryStatus(status: BluetoothUiState?) {
        gpsStatus = status
    }

    fun setErrorMessage() {
        errorMessage.value = gpsStatus?.errorMessage
    }

    /** No tunnel lies ahead that the ride can reach: the tunnel mode is off. */
    fun setNeverReachable() {
        tunnelState.inTunnel.value = null
    }

    fun setDelayOrTunnel(inTunnel: Boolean) {
        tunnelState.inTunnel.value = inTunnel
    }

    /** The ride's delay while in a tunnel: the list keeps the last one from before it (the simulated positions give none). */
    fun setTDelay(delay: Delay?) {
        if (tunnelState.inTunnel.value != true) tunnelState.delay = delay
    }

    /** While new documents load, the list stays behind the spinner; false shows it. */
    val loadingNewDocs = MutableLiveData<Boolean>()
    val loadingState = LoadingState()

    /** The train of the timetable on show (its info card's data); the screen's main view model follows it. */
    private val _trainState = MutableStateFlow<TrainInfoData?>(null)
    val trainState: StateFlow<TrainInfoData?> = _trainState

    fun onTrainUpdated(train: TrainInfoData?) {
        _trainState.value = train
    }

    /** True once the train's service began (its reference departure came). */
    val inService = MutableLiveData<Boolean>()

    fun getServiceStatusChange(started: Boolean?) {
        inService.value = started == true
    }

    fun onActivitySelected(type: ActivityType?) {
        if (type != null) activityType = type
    }

    /** The station the ride is at: the highlight timer measures from it (null: the ride is between stations). */
    fun setCurrentStation(station: RowXmlStation?) {
        highlightController?.closestStation = station
    }

    /** The last row the ride moved to; the list's end is reached with the last row. */
    var latestRow: RowXmlItem? = null

    fun setLatestLiveData(row: RowXmlItem) {
        latestRow = row
        val rows = ui?.controller?.updatedListItecDoc ?: return
        listAtEnd.value = rows.isNotEmpty() && rows.last().index == row.index
    }

    fun setCurrentRow(row: RowXmlItem?) {
        if (row != null) currentRowManager?.setCurrentRow(row)
    }

    /** A step of the manual navigation (next or previous row). */
    fun onNavigationEvent(event: DetailCallbacks?) {
        val rows = ui?.controller?.updatedListItecDoc ?: return
        val current = rows.indexOf(latestRow ?: return)
        val next = rows.getOrNull(if (event == DetailCallbacks.ASC) current + 1 else current - 1) ?: return
        moveHolder?.selectRow(next)
    }

    /** Whether the driver may confirm a report obligation now (not while a row is locked by hand in TIME mode). */
    val userGate = MutableStateFlow(true)
    val listAtEnd = MutableLiveData<Boolean>()

    /** Whether the Bluetooth GPS sends (null: not known); without it the SMS alert of the current XML shows. */
    val bts = MutableLiveData<Boolean?>()
    var currentXmlAlert: AlertEvent? = null

    fun setBtsSmsAlert(alert: AlertEvent?) {
        if (alert != null) alertState.alert.value = alert
    }

    fun refreshShownAlertIfCurrentXml() {
        val shown = alertState.alert.value ?: return
        if (shown == currentXmlAlert) alertState.alert.value = shown
    }

    /** The ride's destination, once it changes (the list's end moves). */
    val lastDest = MutableLiveData<String?>()
    val dialogEvents = DialogEvents()

    /** A station row to redraw once: the list redraws it and clears it (XmlFragmentStateObserver). */
    val rowRedrawState = RowRedrawState()

    /** True asks the list to go back to its first row. */
    val previousSvgEvent = MutableLiveData<Boolean>()

    /** The notes under the timetable (brake notes of the station ahead). */
    val notes = MutableStateFlow<List<TrainNoteItem>>(emptyList())
    val noteState = NoteState()

    /** The rows the list shows, as the screen builds them (XMLFragment hands in the screen's rows). */
    var stationUpdates: Flow<List<RowXmlItem>?> = emptyFlow()

    /** The ride's last position (XmlLocationStationCallback 0). */
    val settings = LocationState()

    /** Station rows queued for a redraw (XmlLocationStationCallback 1). */
    val redrawQueue = ArrayList<RowXmlStation>()

    /** The station rows of the last delivery, renumbered (XmlFragmentActions kind 1). */
    val rows = MutableLiveData<List<RowXmlStation>>()

    /** The screen's SPO view model (XMLFragment hands it in): it loads the train's SPO filter. */
    lateinit var spoInfoLoader: SPOXMLViewModel
}

/** The SPO filter that the driver kept for train [trIdent] (its SPO checked record) applies, when it is the train on show. */
fun SPOXMLViewModel.loadSpoInfo(trIdent: String) {
    val data = intentData?.takeIf { it.trainTranspordID == trIdent } ?: return
    viewModelScope.launch { loadFilterTypeContinuation(this@loadSpoInfo, data) }
}

/** The list's loading: [finished] once its rows stand. */
class LoadingState {
    val finished = MutableLiveData<Boolean>()
}

/** The dialogs the list opens: the VD (train documents) chooser. */
class DialogEvents {
    val chooseVd = MutableLiveData<Unit>()
}

class RowRedrawState {
    val rowLiveData = MutableLiveData<RowXmlStation?>()
}

/** The notes list under the timetable: its notes, and whether it shows. */
class NoteState {
    val notes = MutableLiveData<List<TrainNoteItem>>()
    val noteVisible = MutableLiveData<Boolean>()
}

/** The list's side of the tunnel mode: whether the route has tunnels, and the ride's tunnel controller. */
class TunnelState {
    val status = MutableLiveData<Boolean>()
    /** Whether the ride is in a tunnel (null: none within reach), and the delay from before it. */
    val inTunnel = MutableLiveData<Boolean?>()
    var delay: Delay? = null
    var controller: TunnelRideGpsController? = null
}
