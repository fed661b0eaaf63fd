/*
 * Abstract binding type for the timetable list's header row, with a static inflate helper.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class StationHeaderBinding3  extends ViewDataBinding {
    /**
     * The arguments arrive as (i, view, obj) and are reordered for the superclass, which takes
     * (obj, view, i).
     */
    public StationHeaderBinding3(int i, View view, Object obj) {
        super(obj, view, i);
    }

    public static final int NO_ID = 0;

    /** The header row of the timetable list (layout item_header_cargo_xml). */
    public static StationHeaderBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_header_cargo_xml, parent, attachToParent);
    }
}
