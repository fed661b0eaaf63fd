/*
 * Base for the sticky header binding of the timetable list; it holds no views or variables, only a
 * static inflate entry point.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class StationHeaderBaseBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Takes the local field count first and reverses the order of the three values when passing
     * them to ViewDataBinding.
     */
    public StationHeaderBaseBinding2(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** The sticky header row of the timetable list (layout item_header_station_sticky_in_xml_d3_without_km). */
    public static StationHeaderBaseBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_header_station_sticky_in_xml_d3_without_km, parent, attachToParent);
    }
}
