/*
 * Abstract base for a station row binding. It keeps the included child binding and three linear
 * layouts as final fields, plus three mutable inputs that subclasses set through the abstract
 * setters and then push into the views: the station item, the detail callbacks and the view model.
 * inflate builds a row from the item_xml_km layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

public abstract class StationInXmlBindingBase extends ViewDataBindingBase {
    public static final int variableIdNone;
    public final XmlFragmentBinding6 childBinding;
    public DetailCallbacks cautions;
    public final LinearLayout linearOne;
    public final LinearLayout linearThree;
    public final LinearLayout linearTwo;
    public StationItem stations;
    public XmlFragmentViewModel viewModel;

    public StationInXmlBindingBase(Object obj, View view, XmlFragmentBinding6 xmlFragmentBinding6, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(1, view, obj);
        this.childBinding = xmlFragmentBinding6;
        this.linearOne = linearLayout;
        this.linearTwo = linearLayout2;
        this.linearThree = linearLayout3;
    }

    static {
        variableIdNone = 0;
    }

    public abstract void setStations(StationItem stations);

    public abstract void setCautions(DetailCallbacks cautions);

    public abstract void setViewModel(XmlFragmentViewModel viewModel);

    /** The row of a station in the timetable list (layout item_xml_km). */
    public static StationInXmlBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the generated binding class for the layout, and the generic return
        // type casts it. That class must extend this base, or the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_xml_km, parent, attachToParent);
    }
}
