package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import cz.melterel.etd.xmlttp.activities.XMLIntegratedSPOActivity;

/**
 * Kind 0 of IntegratedSpoCallback: the injection of the timetable activity XMLIntegratedSPOActivity
 * (not written yet). Kept apart, out of the build, until it compiles; then it goes back as the
 * callback's case 0. (The kind 0 of EvmerioLoginCallback, JwtLoginCallback and ZobMainCallback are
 * back in them.)
 */
final class TimetableCallbacksPending {
    static void onContextAvailable(int callback, AppCompatActivity owner) {
        switch (callback) {
            default:
                ((XMLIntegratedSPOActivity) owner).injectComponent();
                break;
        }
    }
}
