/*
 * Declares the shared shape of a station row binding: an included header binding, five
 * LinearLayout cards, and public fields for the train item, cargo item and XML view model.
 * Subclass setters store these fields before rebinding, and subclasses must implement all four
 * setters. inflate builds the concrete binding through DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;
import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public abstract class ResultBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        // Assigned in the static initializer, so the field is not a compile-time constant and is
        // read at run time.
        DEFAULT_VALUE = 0;
    }

    public final LinearLayout cardOffers;

    public final LinearLayout cardRoutes;

    public final LinearLayout cardItems;

    public final LinearLayout cardStops;

    public final LinearLayout cardSummary;

    public StationItem mCargoItem;

    public XmlFragmentViewModel mXmlViewModel;

    public ResultBaseBinding(Object _bindingComponent, View _root, AbstractTrainRowBinding headerBinding, LinearLayout cardOffers, LinearLayout cardRoutes, LinearLayout cardItems, LinearLayout cardStops, LinearLayout cardSummary) {
        // One local field slot is reserved for observables.
        super(_bindingComponent, _root, 1);
        this.headerBinding = headerBinding;
        this.cardOffers = cardOffers;
        this.cardRoutes = cardRoutes;
        this.cardItems = cardItems;
        this.cardStops = cardStops;
        this.cardSummary = cardSummary;
    }

    public final AbstractTrainRowBinding headerBinding;

    public abstract void setTrainItem(DetailCallbacks trainItem);

    public abstract void setSpoViewModel(SPOXMLViewModel spoViewModel);

    public abstract void setCargoItem(StationItem cargoItem);

    public abstract void setXmlViewModel(XmlFragmentViewModel xmlViewModel);

    public DetailCallbacks mTrainItem;

    /** The row of a station on a D3 line in the side-panel timetable list (layout item_xml_d3). */
    public static ResultBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result of DataBindingUtil.inflate is cast to ResultBaseBinding, which throws
        // if the layout's binding class does not extend it.
        return DataBindingUtil.inflate(inflater, R.layout.item_xml_d3, parent, attachToParent);
    }
}
