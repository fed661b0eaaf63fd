package app.garmin;

import android.content.Context;

import cz.melterel.etd.bluetooth.garmin.GPSCOMActivity;

import f.ContextAttachListener;

public final class GpsActivityCallback implements ContextAttachListener {
    public final GPSCOMActivity activity;

    public GpsActivityCallback(GPSCOMActivity activity) {
        this.activity = activity;
    }

    @Override // f.ContextAttachListener
    public final void onAttach(Context context) {
        GPSCOMActivity activity = this.activity;
        // The injected flag makes this run once per activity. Later attaches return before b() is
        // called.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((GpsActivityInjector) activity.b()).getClass();
    }
}
