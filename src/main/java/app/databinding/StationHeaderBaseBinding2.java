package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * This base class, unlike the other bases here, passes the caller's local field count straight
 * through.
 */
public abstract class StationHeaderBaseBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public StationHeaderBaseBinding2(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
