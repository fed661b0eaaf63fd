/*
 * Declares the views and variables of the SPO row layout: two LinearLayouts for precaution
 * content, an included XmlFragmentBinding3, a view model, a RowRailCross row and a DetailCallbacks
 * state. The three setters are abstract. The implementation stores each value in its public field,
 * ORs a dirty bit and requests a rebind, and executeBindings then reads the fields. inflate builds
 * the row from the item_spo layout through DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.RowRailCross;
import app.model.rows.DetailCallbacks;

public abstract class XmlFragmentBinding2 extends ViewDataBindingBase {

    public static final int defaultFlags =
            0;
    public final XmlFragmentBinding3 includedItem;
    public final LinearLayout contentBox;
    public final LinearLayout footerBox;
    /**
     * Written by the setters; assigning these fields directly does not mark anything for
     * rebinding.
     */
    public XmlFragmentViewModel viewModel;
    public RowRailCross fileItem;
    public DetailCallbacks filterState;

    public XmlFragmentBinding2(Object component, View rootView, XmlFragmentBinding3 includedItem, LinearLayout contentBox,
                                  LinearLayout footerBox) {
        super(1, rootView, component);
        this.includedItem = includedItem;
        this.contentBox = contentBox;
        this.footerBox = footerBox;
    }

    public abstract void setFilterState(DetailCallbacks filterState);

    public abstract void setFileItem(RowRailCross fileItem);

    public abstract void setViewModel(XmlFragmentViewModel viewModel);

    /** The row of an SPO instruction in the timetable list (layout item_spo). */
    public static XmlFragmentBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_spo, parent, attachToParent);
    }
}
