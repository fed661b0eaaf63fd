/*
 * Abstract binding for a timetable row that holds an included base row and three LinearLayouts.
 * Its callbacks, station item and view model are public fields, set through three abstract setters
 * that subclasses implement. inflate() builds the concrete binding for the row layout through
 * DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

public abstract class StationListBinding extends ViewDataBindingBase {
    public static final int layoutIdDefault = 0;
    /**
     * This field, listItem and viewModel are not set by this constructor, so they start null.
     */
    public DetailCallbacks itemData;
    public final LinearLayout stationsContainer;
    public final LinearLayout cautionsContainer;
    public final LinearLayout arrivalContainer;
    public StationItem listItem;
    public XmlFragmentViewModel viewModel;
    public final BaseRowBinding includedLayout;
    public StationListBinding(Object obj, View view, BaseRowBinding baseRowBinding, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        // Passes 1 as the first superclass argument, like the other row bindings in this package.
        super(1, view, obj);
        this.includedLayout = baseRowBinding;
        this.stationsContainer = linearLayout;
        this.cautionsContainer = linearLayout2;
        this.arrivalContainer = linearLayout3;
    }

    /**
     * The names of these setters differ from the types they take: setCautions takes the callbacks
     * and setStations the station item.
     */
    public abstract void setCautions(DetailCallbacks xmlActionState);

    public abstract void setStations(StationItem xmlStateHolder);

    public abstract void setFragmentViewModel(XmlFragmentViewModel xmlFragmentViewModel);

    /** The row of a station on a D3 line in the timetable list (layout item_xml_d3_km). */
    public static StationListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_xml_d3_km, parent, attachToParent);
    }
}
