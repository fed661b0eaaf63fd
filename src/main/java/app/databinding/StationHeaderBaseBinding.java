/*
 * Abstract base for the sticky station header row's binding. It only forwards its constructor
 * arguments to ViewDataBindingBase and offers an inflate helper.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.ViewDataBindingBase;

public abstract class StationHeaderBaseBinding extends ViewDataBindingBase {
    public static final int viewIndex = 0;

    public StationHeaderBaseBinding(int localFieldCount, View rootView, Object lifecycleRef) {
        super(localFieldCount, rootView, lifecycleRef);
    }

    /** The sticky header row of the timetable list (layout item_header_station_sticky_in_xml). */
    public static StationHeaderBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent are passed through unchanged. The result is typed as this base
        // class, so the concrete subclass is whatever DataBindingUtil produces for that layout.
        return DataBindingUtil.inflate(inflater, R.layout.item_header_station_sticky_in_xml, parent, attachToParent);
    }
}
