/*
 * A timer task that, on each run, turns the GPS timer state's fix time and connect time into
 * GpsStatus values and posts them to the ride state. A zero time means none yet and gives
 * SEARCHING; any other time is graded by GpsTimerState.statusFor.
 */
package app.map4;

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel;

import java.util.TimerTask;

import gps.GpsStatus;
import app.gps.GpsTimerState;
import app.timer.TimerHolder;

public final class RideUpdateTask extends TimerTask {
    public final TimerHolder owner;

    public RideUpdateTask(TimerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TimerHolder holder = this.owner;
        GpsTimerState navigator = (GpsTimerState) holder.state;
        // Until the holder has a state, a run publishes nothing.
        if (navigator == null) {
            return;
        }
        long fixTime = navigator.fixTime;
        MainXMLTTPViewModel viewModel = navigator.viewModel;
        if (fixTime == 0) {
            viewModel.rideState.setGpsStatus(GpsStatus.SEARCHING);
        } else {
            GpsStatus status = GpsTimerState.statusFor(fixTime);
            viewModel.rideState.setGpsStatus(status);
        }
        long connectTime = navigator.connectTime;
        if (connectTime == 0) {
            viewModel.rideState.gpsTimeLive.postValue(GpsStatus.SEARCHING);
            // Returning here keeps a zero connect time from ever reaching statusFor.
            return;
        }
        GpsStatus status2 = GpsTimerState.statusFor(connectTime);
        viewModel.rideState.gpsTimeLive.postValue(status2);
    }
}
