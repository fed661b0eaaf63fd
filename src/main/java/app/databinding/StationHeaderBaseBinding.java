package app.databinding;

import android.view.View;

import databinding.ViewDataBindingBase;

/**
 * Common base for the station header bindings; subclasses supply all flag handling.
 */
public abstract class StationHeaderBaseBinding extends ViewDataBindingBase {
    public static final int viewIndex = 0;

    public StationHeaderBaseBinding(int localFieldCount, View rootView, Object lifecycleRef) {
        super(localFieldCount, rootView, lifecycleRef);
    }
}
