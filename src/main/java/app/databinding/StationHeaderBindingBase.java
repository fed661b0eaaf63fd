/*
 * Declares the abstract base of the sticky header binding, which passes the caller's local field
 * count straight to the base. It inflates the sticky header layout through DataBindingUtil, which
 * returns whichever subclass the layout's binding maps to.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class StationHeaderBindingBase extends ViewDataBindingBase {
  public StationHeaderBindingBase(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }

    /** The sticky header row of the timetable list (layout item_header_station_sticky_in_xml_d3). */
    public static StationHeaderBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_header_station_sticky_in_xml_d3, parent, attachToParent);
    }
}
