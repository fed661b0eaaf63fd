/*
 * Base for the bindings of a list header row, with a factory that inflates that layout through
 * DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.ViewDataBindingBase;

public abstract class ItemBindingBase extends ViewDataBindingBase {

    public static final int EMPTY_FLAGS = 0;

    /**
     * Only forwards its arguments; StationHeaderBinding6 extends this class.
     */
    public ItemBindingBase(int localFieldCount, View view, Object exLandProgressLabel) {
        super(localFieldCount, view, exLandProgressLabel);
    }

    /** The sticky header row of the timetable list (layout item_header_station_sticky_cargo_d3). */
    public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to ItemBindingBase by type inference, so the layout must bind to a
        // subclass of it.
        return DataBindingUtil.inflate(inflater, R.layout.item_header_station_sticky_cargo_d3, parent, attachToParent);
    }
}
