package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

/**
 * Abstract station list row. The three setters are the declared way to change presenter,
 * stationsData and xmlViewModel, and each subclass picks its own dirty bits.
 */
public abstract class StationListBinding extends ViewDataBindingBase {
    public static final int layoutIdDefault = 0;
    public DetailCallbacks presenter;
    public final LinearLayout stationsContainer;
    public final LinearLayout cautionsContainer;
    public final LinearLayout arrivalContainer;
    public StationItem stationsData;
    public XmlFragmentViewModel xmlViewModel;
    public final BaseRowBinding includedLayout;
    /**
     * Containers are assigned by position in the order stations, cautions, arrival, so subclasses
     * must pass them in that order.
     */
    public StationListBinding(Object obj, View view, BaseRowBinding baseRowBinding, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(1, view, obj);
        this.includedLayout = baseRowBinding;
        this.stationsContainer = linearLayout;
        this.cautionsContainer = linearLayout2;
        this.arrivalContainer = linearLayout3;
    }

    public abstract void setCautions(DetailCallbacks xmlActionState);

    public abstract void setStations(StationItem xmlStateHolder);

    public abstract void setFragmentViewModel(XmlFragmentViewModel xmlFragmentViewModel);
}
