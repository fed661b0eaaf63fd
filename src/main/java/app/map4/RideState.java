package app.map4;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import gps.GpsStatus;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import app.registration2.SingleEventLiveData;
import cz.melterel.etd.model.logger.Logger;
import cz.melterel.etd.xmlttp.model.Delay;
import cz.melterel.etd.xmlttp.model.ETDTimetable;
import spo.model.FilterType;

import java.util.List;

import app.model.rows.StationItem;
import app.stations.DelayMode;
import app.model.rows.SpeedometerType;

/**
 * Observable state for the ride display. Fields named as a Live/View or Flow/View pair point at
 * one shared holder, so a value set through one name is read through the other. Unpaired fields
 * are separate holders.
 */
public final class RideState {
    /**
     * This field is not observable; setting it reaches no observer unless timetableLive or
     * timetableFlow is also set.
     */
    public ETDTimetable activeTimetable;
    public final MutableLiveData timetableLive = new MutableLiveData();
    /**
     * Starts as null, so collectors must handle there being no timetable yet.
     */
    public final MutableStateFlow timetableFlow = StateFlowKt.MutableStateFlow(null);
    public final MutableLiveData alertLive = new MutableLiveData();
    public final MutableLiveData errorLive = new MutableLiveData();
    public final MutableLiveData messageLive = new MutableLiveData();
    public final MutableLiveData statusLive = new MutableLiveData();
    public final MutableLiveData trackLive;
    public final MutableLiveData trackStatusLive;
    public final MutableLiveData delayLive;
    public final MutableLiveData noticeLive;
    public final MutableStateFlow clockFlow;
    public final MutableStateFlow clockView;
    public final MutableLiveData rows;
    public final MutableLiveData rowsView;
    public final MutableLiveData loadingLive;
    public final MutableLiveData loadingView;
    public final MutableLiveData progressLive;
    public final MutableLiveData progressView;
    public final MutableLiveData saveLive;
    public final MutableLiveData saveView;
    public final MutableLiveData dialogLive;
    public final MutableLiveData dialogView;
    public final MutableLiveData pendingLive;
    public final MutableLiveData pendingView;
    public final MutableSharedFlow timetableEvents;
    public final SharedFlow timetableEventFlow;
    public final MutableLiveData retryLive;
    public final MutableLiveData retryView;
    public final MutableLiveData syncLive;
    public final MutableLiveData syncStateLive;
    public final MutableLiveData syncStateView;
    public final MutableLiveData navLive;
    public final MutableLiveData navView;
    public final MutableLiveData refreshLive;
    public final MutableLiveData refreshView;
    public final MutableLiveData reloadLive;
    public final MutableLiveData reloadView;
    public final MutableLiveData positionLive;
    public final MutableLiveData gpsStatusLive;
    public final MutableLiveData gpsStatusView;
    public final MutableLiveData gpsTimeLive;
    public final MutableLiveData connectionLive;
    public final MutableLiveData connectionView;
    public final MutableLiveData wifiLive;
    public final MutableLiveData wifiView;
    public final MutableLiveData batteryLive;
    public final MutableLiveData volumeLive;
    public final MutableLiveData brightnessLive;
    public final MutableLiveData orientationLive;
    public final MutableLiveData orientationView;
    public final MutableLiveData screenLive;
    public final MutableLiveData cameraLive;
    public final MutableLiveData cameraView;
    public final MutableLiveData lightLive;
    public final MutableLiveData vibrateLive;
    public final SingleEventLiveData toastEvents;
    public final SingleEventLiveData snackbarEvents;
    public final SingleEventLiveData dialogEvents;
    public final MutableLiveData headerLive;
    public final MutableLiveData footerLive;
    public final SingleEventLiveData navEvents;
    public final MutableStateFlow modeFlow;
    public final MutableStateFlow modeView;
    public final MutableSharedFlow commandEvents;
    public final SharedFlow commandEventsView;
    public boolean ready;
    public final MutableStateFlow availableFilterType;
    public final MutableStateFlow filterView;

    /** The progress mode of the ride (GPS, MANUAL, TIME) chosen in the header; delayMode is the same holder. */
    public final MutableLiveData<DelayMode> modeLive = new MutableLiveData<>();
    public final MutableLiveData<DelayMode> delayMode = modeLive;
    /** The row the ride is at. */
    public final MutableLiveData<Object> currentItem = new MutableLiveData<>();
    /** The station rows of the loaded timetable. */
    public final MutableLiveData<List<StationItem>> stationItems = new MutableLiveData<>();
    /** Whether the rows run in ascending order. */
    public final MutableLiveData<Boolean> sortAscending = new MutableLiveData<>();
    /** The notification shown in the header (a push message). */
    public final MutableLiveData<UIHeaderNotificationMessage> headerNotification = new MutableLiveData<>();
    /** The tracks that run beside the current one. */
    public final MutableLiveData<List<String>> parallelTracks = new MutableLiveData<>();
    /** Tunnel mode: in a tunnel, its label, the simulation running, and the remaining distance/time/speed. */
    public final MutableLiveData<Boolean> inTunnelLive = new MutableLiveData<>(false);
    public final MutableLiveData<String> tunnelLabelLive = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> tunnelStateLive = new MutableLiveData<>(false);
    public final MutableLiveData<Object> arrangementLive = new MutableLiveData<>();
    /** The header's state beside the timetable: the train (journeyState), the header data of other screens than NORMAL_XML, the GPS search. */
    public final JourneyState journeyState = new JourneyState();
    public final CargoState cargoState = new CargoState();
    public final SearchState searchState = new SearchState();
    /** The speed-signal type chosen in the header's top line. */
    public final MutableLiveData<SpeedometerType> speedometerLive = new MutableLiveData<>();
    /**
     * The header top line's notifications: the code and the message of an error of the ride's
     * requests, the train's number, the station it starts from, the GSM signal strength in percent,
     * the next stop after the row the ride is at, and the mean of the delays reported so far (minutes,
     * negative for a lead). The last three follow timetableLive, currentItem and delayLive.
     */
    public final MutableLiveData<Integer> errorCodeLive = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessageLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> trainNumberLive = new MutableLiveData<>();
    public final MediatorLiveData<String> startingStationLive = new MediatorLiveData<>();
    /** The station the train ends at (the normal header, HeaderFragmentNormal); follows timetableLive. */
    public final MediatorLiveData<String> endStationLive = new MediatorLiveData<>();
    public final MutableLiveData<Integer> gsmStrengthLive = new MutableLiveData<>();
    public final MediatorLiveData<StationItem> nextStopLive = new MediatorLiveData<>();
    public final MediatorLiveData<Integer> averageDelayLive = new MediatorLiveData<>();
    private Delay lastDelay;
    private long delaySum;
    private int delayCount;

    /**
     * The starting values set here are what observers see before any update arrives.
     */
    public RideState() {
        new MutableLiveData();
        this.trackLive = new MutableLiveData();
        this.trackStatusLive = new MutableLiveData();
        // Delay starts as Delay(true, 0), so observers get a value before any delay is reported.
        this.delayLive = new MutableLiveData(new Delay(true, 0));
        this.noticeLive = new MutableLiveData();
        // The clock starts at construction time in epoch milliseconds, not zero, so a first read
        // gives a real time.
        MutableStateFlow clk = StateFlowKt.MutableStateFlow(System.currentTimeMillis());
        this.clockFlow = clk;
        this.clockView = clk;
        MutableLiveData rows = new MutableLiveData();
        this.rows = rows;
        this.rowsView = rows;
        MutableLiveData loading = new MutableLiveData();
        // Loading starts false; holders given no value here stay unset until first written.
        loading.setValue(false);
        this.loadingLive = loading;
        this.loadingView = loading;
        MutableLiveData progress = new MutableLiveData();
        this.progressLive = progress;
        this.progressView = progress;
        new MutableLiveData();
        MutableLiveData save = new MutableLiveData();
        this.saveLive = save;
        this.saveView = save;
        MutableLiveData dialog = new MutableLiveData();
        this.dialogLive = dialog;
        this.dialogView = dialog;
        MutableLiveData pending = new MutableLiveData();
        this.pendingLive = pending;
        this.pendingView = pending;
        // Emitters use timetableEvents; readers get the same object through the read-only SharedFlow in
        // timetableEventFlow.
        MutableSharedFlow tev = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.timetableEvents = tev;
        this.timetableEventFlow = FlowKt.asSharedFlow(tev);
        MutableLiveData retry = new MutableLiveData();
        this.retryLive = retry;
        this.retryView = retry;
        this.syncLive = new MutableLiveData();
        MutableLiveData sync = new MutableLiveData();
        this.syncStateLive = sync;
        this.syncStateView = sync;
        MutableLiveData nav = new MutableLiveData();
        this.navLive = nav;
        this.navView = nav;
        MutableLiveData refresh = new MutableLiveData();
        this.refreshLive = refresh;
        this.refreshView = refresh;
        MutableLiveData reload = new MutableLiveData();
        this.reloadLive = reload;
        this.reloadView = reload;
        this.positionLive = new MutableLiveData();
        MutableLiveData gpsStatus = new MutableLiveData();
        this.gpsStatusLive = gpsStatus;
        this.gpsStatusView = gpsStatus;
        this.gpsTimeLive = new MutableLiveData();
        // Connection and Wi-Fi both start false, so nothing reads as connected until a real
        // update.
        MutableLiveData conn = new MutableLiveData(false);
        this.connectionLive = conn;
        this.connectionView = conn;
        MutableLiveData wifi = new MutableLiveData(false);
        this.wifiLive = wifi;
        this.wifiView = wifi;
        this.batteryLive = new MutableLiveData();
        this.volumeLive = new MutableLiveData();
        this.brightnessLive = new MutableLiveData();
        new MutableLiveData(true);
        MutableLiveData orientation = new MutableLiveData();
        this.orientationLive = orientation;
        this.orientationView = orientation;
        this.screenLive = new MutableLiveData();
        MutableLiveData camera = new MutableLiveData();
        this.cameraLive = camera;
        this.cameraView = camera;
        this.lightLive = new MutableLiveData();
        new MutableLiveData();
        this.vibrateLive = new MutableLiveData();
        this.toastEvents = new SingleEventLiveData();
        this.snackbarEvents = new SingleEventLiveData();
        this.dialogEvents = new SingleEventLiveData();
        new MutableLiveData();
        this.headerLive = new MutableLiveData();
        this.footerLive = new MutableLiveData();
        this.navEvents = new SingleEventLiveData();
        // Mode starts false and the filter starts as NONE; anything read before a user choice sees
        // these defaults.
        MutableStateFlow modeFlow = StateFlowKt.MutableStateFlow(false);
        this.modeFlow = modeFlow;
        this.modeView = modeFlow;
        // Commands are emitted on commandEvents; commandEventsView wraps that same object for
        // readers.
        MutableSharedFlow commands = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.commandEvents = commands;
        this.commandEventsView = FlowKt.asSharedFlow(commands);
        // ready is set true unconditionally, so it is already true once construction returns.
        this.ready = true;
        MutableStateFlow filter = StateFlowKt.MutableStateFlow(FilterType.NONE);
        this.availableFilterType = filter;
        this.filterView = filter;
        startingStationLive.addSource(timetableLive, timetable -> {
            if (timetable != null) startingStationLive.setValue(((ETDTimetable) timetable).getStartPoint());
        });
        endStationLive.addSource(timetableLive, timetable -> {
            if (timetable != null) endStationLive.setValue(((ETDTimetable) timetable).getEndPoint());
        });
        nextStopLive.addSource(currentItem, row -> nextStopLive.setValue(nextStop(row)));
        // The starting Delay(true, 0) is no reported delay.
        lastDelay = (Delay) delayLive.getValue();
        averageDelayLive.addSource(delayLive, value -> {
            Delay delay = (Delay) value;
            // A holder hands its value again to each new observer; a delay is counted once.
            if (delay == null || delay == lastDelay) return;
            lastDelay = delay;
            delaySum += delay.getSignedMillis();
            delayCount++;
            averageDelayLive.setValue((int) Math.round(delaySum / (double) delayCount / 60000));
        });
    }

    /** The first station after {@code row} in the rows where the train arrives (a stop), or null. */
    private StationItem nextStop(Object row) {
        List<?> list = (List<?>) rows.getValue();
        if (list == null) return null;
        for (int i = list.indexOf(row) + 1; i > 0 && i < list.size(); i++) {
            if (list.get(i) instanceof StationItem station && !station.getStationDetails().getArrivalTimeText().isEmpty()) {
                return station;
            }
        }
        return null;
    }

    /**
     * Writes status into gpsStatusLive. The log line runs only when the holder reads back an
     * instance other than status.
     */
    public final void setGpsStatus(GpsStatus status) {
        MutableLiveData holder = this.gpsStatusLive;
        // Posted: the GPS timer (RideUpdateTask) calls this off the main thread.
        holder.postValue(status);
        // Searching until the GPS reports a fix (OK) or a bad signal.
        searchState.isSearching.postValue(status == GpsStatus.SEARCHING);
        if (holder.getValue() != status) {
            Logger.INSTANCE.i("GPSStatus", "setting GPS status: " + status);
        }
    }
}
