/*
 * Abstract binding base for the timetable list's header row; its static inflate helper hands
 * layout creation to DataBindingUtil, which returns whichever generated binding is registered for
 * that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.ViewDataBindingBase;

public abstract class BaseGuidelineBinding extends ViewDataBindingBase {
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public BaseGuidelineBinding(final int localFieldCount, final View root, final Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    /** The header row of the timetable list (layout item_header_station_in_xml_withou_km). */
    public static BaseGuidelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result of DataBindingUtil.inflate is typed as this class, so the layout must map to
        // a subclass of it or the call fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_header_station_in_xml_withou_km, parent, attachToParent);
    }
}
