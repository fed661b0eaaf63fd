package app.garmin;

import android.content.Context;

import cz.melterel.etd.bluetooth.garmin.GPSCOMActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class GpsActivityCallback implements OnContextAvailableListener {
    public final GPSCOMActivity activity;

    public GpsActivityCallback(GPSCOMActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        GPSCOMActivity activity = this.activity;
        // The injected flag makes this run once per activity. Later attaches return before generatedComponent() is
        // called.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((GpsActivityInjector) activity.generatedComponent()).getClass();
    }
}
