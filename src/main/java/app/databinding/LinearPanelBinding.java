/*
 * Base for a station row binding built from a nested RowInfoBinding and five LinearLayout panels,
 * with abstract setters for the row data, the brake callbacks and the view models, and a factory
 * that inflates the row layout.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import databinding.ViewDataBindingBase;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public abstract class LinearPanelBinding extends ViewDataBindingBase {

    public static final int EMPTY_FLAGS = 0;
    /**
     * These variables are declared for subclasses; this class neither reads nor writes them.
     */
    public StationItem trainInfo;
    public XmlFragmentViewModel viewModel;
    public DetailCallbacks brakeInfo;
    public final RowInfoBinding headerBinding;
    public final LinearLayout panelTop;
    public final LinearLayout panelMiddle;
    public final LinearLayout panelBottom;
    public final LinearLayout panelLeft;
    public final LinearLayout panelRight;

    public LinearPanelBinding(Object exLandProgressLabel, View view, RowInfoBinding headerBinding,
            LinearLayout panelTop, LinearLayout panelMiddle, LinearLayout panelBottom, LinearLayout panelLeft,
            LinearLayout panelRight) {
        // Reserves one local observable field slot, where the other view-only bases in this
        // package pass 0; the views are stored as given.
        super(1, view, exLandProgressLabel);
        this.headerBinding = headerBinding;
        this.panelTop = panelTop;
        this.panelMiddle = panelMiddle;
        this.panelBottom = panelBottom;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
    }

    public abstract void setBrakeInfo(DetailCallbacks brakeInfo);

    public abstract void setTrainInfo(StationItem trainInfo);

    public abstract void setViewModel(XmlFragmentViewModel viewModel);

    public abstract void setSpoViewModel(SPOXMLViewModel spoViewModel);

    /** The row of a station in the side-panel timetable list (layout item_xml). */
    public static LinearPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding inflated from item_xml must be a LinearPanelBinding subclass, or the
        // inferred cast fails.
        return DataBindingUtil.inflate(inflater, R.layout.item_xml, parent, attachToParent);
    }
}
