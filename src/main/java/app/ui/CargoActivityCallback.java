/*
 * Forwards each context-available callback to the cargo activity's injectComponent, with no flag
 * here limiting it to one call.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import cz.melterel.etd.xmlttp.activities.XMLCargoActivity;

public final class CargoActivityCallback implements OnContextAvailableListener {

    public final XMLCargoActivity activity;

    public CargoActivityCallback(XMLCargoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectComponent();
    }

}
