/*
 * Declares the base binding for the timetable list header row. It accepts no binding variables and
 * reacts to no observable field changes, because setVariable and onFieldChange both return false.
 * The static inflate method is the entry point: it hands layout item_header_station_in_xml_d3 to
 * DataBindingUtil, which creates the concrete binding.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.ViewDataBindingBase;

abstract public class ListItemBaseBinding extends ViewDataBindingBase {

    public ListItemBaseBinding(int _bindingComponent, View _root, Object bindingComponent) {
        super(_bindingComponent, _root, bindingComponent);

    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The header row of the timetable list (layout item_header_station_in_xml_d3). */
    public static ListItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_header_station_in_xml_d3, parent, attachToParent);
    }
}
