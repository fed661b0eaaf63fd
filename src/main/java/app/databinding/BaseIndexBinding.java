/*
 * Gives header-row bindings a shared base and a static inflate that delegates to DataBindingUtil
 * with the header layout, attaching to the parent only when attachToParent is true.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseIndexBinding extends ViewDataBindingBase {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
   }

   public BaseIndexBinding(int _localFieldCount, View _root, Object _bindingComponent) {
      super(_localFieldCount, _root, _bindingComponent);
   }

    /** The header row of the timetable list (layout item_header_station_in_xml_d3_without_km). */
    public static BaseIndexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is checked against this return type, so a layout that produces another
        // binding class fails here with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_header_station_in_xml_d3_without_km, parent, attachToParent);
    }
}
