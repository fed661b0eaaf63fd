/*
 * Declares the shared fields of a station row binding: an included XmlFragmentBinding5 header,
 * five LinearLayout cards, and public model fields. Subclass setters store these fields before
 * requesting a rebind. Besides the three abstract setters, setListSorting stores the list order
 * callbacks and invalidates the whole binding. inflate builds the concrete binding for
 * item_xml_cargo_d3.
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

public abstract class XmlSpoBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        // Assigned in the static initializer, so the field is not a compile-time constant.
        DEFAULT_VALUE = 0;
    }

    public final XmlFragmentBinding5 headerBinding;

    public final LinearLayout cardOffers;

    public final LinearLayout cardRoutes;

    public final LinearLayout cardItems;

    public final LinearLayout cardStops;

    public final LinearLayout cardSummary;

    public StationItem mCargoItem;

    public XmlFragmentViewModel mXmlViewModel;

    public DetailCallbacks mTrainItem;

    public XmlSpoBaseBinding(Object _bindingComponent, View _root, XmlFragmentBinding5 headerBinding, LinearLayout cardOffers, LinearLayout cardRoutes, LinearLayout cardItems, LinearLayout cardStops, LinearLayout cardSummary) {
        // One local field slot is reserved for observables.
        super(_bindingComponent, _root, 1);
        this.headerBinding = headerBinding;
        this.cardOffers = cardOffers;
        this.cardRoutes = cardRoutes;
        this.cardItems = cardItems;
        this.cardStops = cardStops;
        this.cardSummary = cardSummary;
    }

    public abstract void setSpoViewModel(SPOXMLViewModel spoViewModel);

    public abstract void setCargoItem(StationItem cargoItem);

    public abstract void setXmlViewModel(XmlFragmentViewModel xmlViewModel);

    /** The row of a station on a D3 line in the cargo timetable list (layout item_xml_cargo_d3). */
    public static XmlSpoBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to XmlSpoBaseBinding, which throws if the layout's binding
        // class does not extend it.
        return DataBindingUtil.inflate(inflater, R.layout.item_xml_cargo_d3, parent, attachToParent);
    }

    /** The list order, which the row's include reads from mTrainItem; rebinds the whole row. */
    public void setListSorting(DetailCallbacks listSorting) {
        this.mTrainItem = listSorting;
        // invalidateAll is abstract here; in CargoStationBinding it resets the flags to 0x20, a
        // bit that every executeBindings block tests.
        invalidateAll();
    }
}
