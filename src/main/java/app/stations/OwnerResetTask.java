/*
 * TimerTask that, when it fires, posts true to the owner's widget LiveData and then cancels the
 * owner's Timer if one is set.
 */
package app.stations;

import androidx.lifecycle.MutableLiveData;
import app.vv.ui.VVResourceHolder;

import java.util.Timer;
import java.util.TimerTask;

public final class OwnerResetTask extends TimerTask {
    public final VVResourceHolder owner;

    public OwnerResetTask(VVResourceHolder owner) {
        this.owner = owner;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        // postValue is used because run executes on the Timer's background thread, where
        // LiveData.setValue is not allowed.
        VVResourceHolder holder = this.owner;
        ((MutableLiveData) holder.getWidget()).postValue(Boolean.TRUE);
        Timer timer = (Timer) holder.getExtra();
        // Cancelling stops any further scheduled runs, while the current run still finishes.
        if (timer != null) {
            timer.cancel();
        }
    }
}
