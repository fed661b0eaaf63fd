package app.ui;

import android.content.Context;

import app.context.ContextCallback;
import cz.melterel.etd.xmlttp.activities.XMLCargoActivity;

public final class CargoActivityCallback implements ContextCallback {

    public final XMLCargoActivity activity;

    public CargoActivityCallback(XMLCargoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContext(Context context) {
        // The context argument is ignored, and injection always targets the activity given at
        // construction.
        activity.injectComponent();
    }

}
