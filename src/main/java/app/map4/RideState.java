package app.map4;

import app.gps.GpsStatus;
import app.registration2.SingleEventLiveData;
import cz.melterel.etd.model.logger.Logger;
import cz.melterel.etd.xmlttp.model.Delay;
import cz.melterel.etd.xmlttp.model.ETDTimetable;
import spo.model.FilterType;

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
    public ETDTimetable timetable;
    public final androidx.lifecycle.K_2 timetableLive = new androidx.lifecycle.K_2();
    /**
     * Starts as null, so collectors must handle there being no timetable yet.
     */
    public final kb.o0_2 timetableFlow = kb.q_2.c(null);
    public final androidx.lifecycle.K_2 alertLive = new androidx.lifecycle.K_2();
    public final androidx.lifecycle.K_2 errorLive = new androidx.lifecycle.K_2();
    public final androidx.lifecycle.K_2 messageLive = new androidx.lifecycle.K_2();
    public final androidx.lifecycle.K_2 statusLive = new androidx.lifecycle.K_2();
    public final androidx.lifecycle.K_2 trackLive;
    public final androidx.lifecycle.K_2 trackStatusLive;
    public final androidx.lifecycle.K_2 delayLive;
    public final androidx.lifecycle.K_2 noticeLive;
    public final kb.o0_2 clockFlow;
    public final kb.o0_2 clockView;
    public final androidx.lifecycle.K_2 rowsLive;
    public final androidx.lifecycle.K_2 rowsView;
    public final androidx.lifecycle.K_2 loadingLive;
    public final androidx.lifecycle.K_2 loadingView;
    public final androidx.lifecycle.K_2 progressLive;
    public final androidx.lifecycle.K_2 progressView;
    public final androidx.lifecycle.K_2 saveLive;
    public final androidx.lifecycle.K_2 saveView;
    public final androidx.lifecycle.K_2 dialogLive;
    public final androidx.lifecycle.K_2 dialogView;
    public final androidx.lifecycle.K_2 pendingLive;
    public final androidx.lifecycle.K_2 pendingView;
    public final kb.b0_2 timetableEvents;
    public final app.flow2.V_2 timetableEventFlow;
    public final androidx.lifecycle.K_2 retryLive;
    public final androidx.lifecycle.K_2 retryView;
    public final androidx.lifecycle.K_2 syncLive;
    public final androidx.lifecycle.K_2 syncStateLive;
    public final androidx.lifecycle.K_2 syncStateView;
    public final androidx.lifecycle.K_2 navLive;
    public final androidx.lifecycle.K_2 navView;
    public final androidx.lifecycle.K_2 refreshLive;
    public final androidx.lifecycle.K_2 refreshView;
    public final androidx.lifecycle.K_2 reloadLive;
    public final androidx.lifecycle.K_2 reloadView;
    public final androidx.lifecycle.K_2 positionLive;
    public final androidx.lifecycle.K_2 gpsStatusLive;
    public final androidx.lifecycle.K_2 gpsStatusView;
    public final androidx.lifecycle.K_2 gpsTimeLive;
    public final androidx.lifecycle.K_2 connectionLive;
    public final androidx.lifecycle.K_2 connectionView;
    public final androidx.lifecycle.K_2 wifiLive;
    public final androidx.lifecycle.K_2 wifiView;
    public final androidx.lifecycle.K_2 batteryLive;
    public final androidx.lifecycle.K_2 volumeLive;
    public final androidx.lifecycle.K_2 brightnessLive;
    public final androidx.lifecycle.K_2 orientationLive;
    public final androidx.lifecycle.K_2 orientationView;
    public final androidx.lifecycle.K_2 screenLive;
    public final androidx.lifecycle.K_2 cameraLive;
    public final androidx.lifecycle.K_2 cameraView;
    public final androidx.lifecycle.K_2 lightLive;
    public final androidx.lifecycle.K_2 vibrateLive;
    public final SingleEventLiveData toastEvents;
    public final SingleEventLiveData snackbarEvents;
    public final SingleEventLiveData dialogEvents;
    public final androidx.lifecycle.K_2 headerLive;
    public final androidx.lifecycle.K_2 footerLive;
    public final SingleEventLiveData navEvents;
    public final kb.o0_2 modeFlow;
    public final kb.o0_2 modeView;
    public final kb.b0_2 commandEvents;
    public final app.flow2.V_2 commandEventsView;
    public boolean ready;
    public final kb.o0_2 filterFlow;
    public final kb.o0_2 filterView;

    /**
     * The starting values set here are what observers see before any update arrives.
     */
    public RideState() {
        new androidx.lifecycle.K_2();
        this.trackLive = new androidx.lifecycle.K_2();
        this.trackStatusLive = new androidx.lifecycle.K_2();
        // Delay starts as Delay(true, 0), so observers get a value before any delay is reported.
        this.delayLive = new androidx.lifecycle.K_2(new Delay(true, 0));
        this.noticeLive = new androidx.lifecycle.K_2();
        // The clock starts at construction time in epoch milliseconds, not zero, so a first read
        // gives a real time.
        kb.o0_2 clk = kb.q_2.c(System.currentTimeMillis());
        this.clockFlow = clk;
        this.clockView = clk;
        androidx.lifecycle.K_2 rows = new androidx.lifecycle.K_2();
        this.rowsLive = rows;
        this.rowsView = rows;
        androidx.lifecycle.K_2 loading = new androidx.lifecycle.K_2();
        // Loading starts false; holders given no value here stay unset until first written.
        loading.j(false);
        this.loadingLive = loading;
        this.loadingView = loading;
        androidx.lifecycle.K_2 progress = new androidx.lifecycle.K_2();
        this.progressLive = progress;
        this.progressView = progress;
        new androidx.lifecycle.K_2();
        androidx.lifecycle.K_2 save = new androidx.lifecycle.K_2();
        this.saveLive = save;
        this.saveView = save;
        androidx.lifecycle.K_2 dialog = new androidx.lifecycle.K_2();
        this.dialogLive = dialog;
        this.dialogView = dialog;
        androidx.lifecycle.K_2 pending = new androidx.lifecycle.K_2();
        this.pendingLive = pending;
        this.pendingView = pending;
        // Emitters use timetableEvents; readers get the same object through the V_2 wrapper in
        // timetableEventFlow.
        kb.b0_2 tev = kb.q_2.b(0, 0, null, 7);
        this.timetableEvents = tev;
        this.timetableEventFlow = new app.flow2.V_2(tev);
        androidx.lifecycle.K_2 retry = new androidx.lifecycle.K_2();
        this.retryLive = retry;
        this.retryView = retry;
        this.syncLive = new androidx.lifecycle.K_2();
        androidx.lifecycle.K_2 sync = new androidx.lifecycle.K_2();
        this.syncStateLive = sync;
        this.syncStateView = sync;
        androidx.lifecycle.K_2 nav = new androidx.lifecycle.K_2();
        this.navLive = nav;
        this.navView = nav;
        androidx.lifecycle.K_2 refresh = new androidx.lifecycle.K_2();
        this.refreshLive = refresh;
        this.refreshView = refresh;
        androidx.lifecycle.K_2 reload = new androidx.lifecycle.K_2();
        this.reloadLive = reload;
        this.reloadView = reload;
        this.positionLive = new androidx.lifecycle.K_2();
        androidx.lifecycle.K_2 gpsStatus = new androidx.lifecycle.K_2();
        this.gpsStatusLive = gpsStatus;
        this.gpsStatusView = gpsStatus;
        this.gpsTimeLive = new androidx.lifecycle.K_2();
        // Builds a coroutine scope from a dispatcher and a new job; the scope is not kept.
        hb.o0_2 job = coroutines.I_2.b();
        ob.e_2 defaultDispatcher = coroutines.S_2.a;
        ib.d_2 dispatcher = mb.p_2.a;
        coroutines.I_2.a(Ab.Z_2.b0(dispatcher, job));
        // Connection and Wi-Fi both start false, so nothing reads as connected until a real
        // update.
        androidx.lifecycle.K_2 conn = new androidx.lifecycle.K_2(false);
        this.connectionLive = conn;
        this.connectionView = conn;
        androidx.lifecycle.K_2 wifi = new androidx.lifecycle.K_2(false);
        this.wifiLive = wifi;
        this.wifiView = wifi;
        this.batteryLive = new androidx.lifecycle.K_2();
        this.volumeLive = new androidx.lifecycle.K_2();
        this.brightnessLive = new androidx.lifecycle.K_2();
        new androidx.lifecycle.K_2(true);
        androidx.lifecycle.K_2 orientation = new androidx.lifecycle.K_2();
        this.orientationLive = orientation;
        this.orientationView = orientation;
        this.screenLive = new androidx.lifecycle.K_2();
        androidx.lifecycle.K_2 camera = new androidx.lifecycle.K_2();
        this.cameraLive = camera;
        this.cameraView = camera;
        this.lightLive = new androidx.lifecycle.K_2();
        new androidx.lifecycle.K_2();
        this.vibrateLive = new androidx.lifecycle.K_2();
        this.toastEvents = new SingleEventLiveData();
        this.snackbarEvents = new SingleEventLiveData();
        this.dialogEvents = new SingleEventLiveData();
        new androidx.lifecycle.K_2();
        this.headerLive = new androidx.lifecycle.K_2();
        this.footerLive = new androidx.lifecycle.K_2();
        this.navEvents = new SingleEventLiveData();
        // Mode starts false and the filter starts as NONE; anything read before a user choice sees
        // these defaults.
        kb.o0_2 modeFlow = kb.q_2.c(false);
        this.modeFlow = modeFlow;
        this.modeView = modeFlow;
        // Commands are emitted on commandEvents; commandEventsView wraps that same object for
        // readers.
        kb.b0_2 commands = kb.q_2.b(0, 1, null, 4);
        this.commandEvents = commands;
        this.commandEventsView = new app.flow2.V_2(commands);
        // ready is set true unconditionally, so it is already true once construction returns.
        this.ready = true;
        kb.o0_2 filter = kb.q_2.c(FilterType.NONE);
        this.filterFlow = filter;
        this.filterView = filter;
    }

    /**
     * Writes status into gpsStatusLive. The log line runs only when the holder reads back an
     * instance other than status.
     */
    public final void setGpsStatus(GpsStatus status) {
        androidx.lifecycle.K_2 holder = this.gpsStatusLive;
        holder.j(status);
        if (holder.d() != status) {
            Logger.INSTANCE.i("GPSStatus", "setting GPS status: " + status);
        }
    }
}
