package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import cz.melterel.etd.xmlttp.activities.XMLIntegratedSPOActivity;
import cz.melterel.etd.xmlttp.activities.XMLIntegratedTTPActivity;
import cz.melterel.etd.xmlttp.activities.XmlActivity;
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity;

/**
 * Kind 0 of EvmerioLoginCallback, JwtLoginCallback, ZobMainCallback and IntegratedSpoCallback (3): the
 * injection of the timetable activities that register them. Kept apart, out of the build, until
 * those activities (XmlBaseActivity's subclasses) compile; then each goes back as its callback's
 * case 0.
 */
final class TimetableCallbacksPending {
    static void onContextAvailable(int callback, AppCompatActivity owner) {
        switch (callback) {
            case 0:
                ((XMLIntegratedTTPActivity) owner).injectComponent();
                return;
            case 1:
                ((XmlActivity) owner).injectComponent();
                return;
            case 3:
                ((XMLIntegratedSPOActivity) owner).injectComponent();
                return;
            default:
                ((XmlTTPActivity) owner).injectComponent();
                break;
        }
    }
}
