package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the station header binding. It declares no views or data of its own.
 */
public abstract class StationHeaderBinding3  extends ViewDataBinding {
    public StationHeaderBinding3(int i, View view, Object obj) {
        super(obj, view, i);
    }

    public static final int NO_ID = 0;
}
