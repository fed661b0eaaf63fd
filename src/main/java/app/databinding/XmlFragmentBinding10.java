/*
 * Abstract binding holding an included XmlFragmentBaseBinding, two LinearLayout containers and
 * three variables: a RowRailCross state, an XmlFragmentViewModel and DetailCallbacks. Subclasses
 * assign these variables through the abstract setters, and inflate asks DataBindingUtil for the
 * binding generated for the layout.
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

import app.model.rows.DetailCallbacks;
import app.model.rows.RowRailCross;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public abstract class XmlFragmentBinding10 extends ViewDataBindingBase {
    public RowRailCross stateModel;
    public final XmlFragmentBaseBinding toolbarBinding;
    public final LinearLayout topContainer;
    public XmlFragmentViewModel viewModel;
    public DetailCallbacks eventModel;
    public static final int unusedFlags = 0;
    public final LinearLayout bottomContainer;

    public abstract void setStateModel(RowRailCross stateModel);
    public abstract void setViewModel(XmlFragmentViewModel viewModel);
    public abstract void setEventModel(DetailCallbacks eventModel);

    /**
     * secondaryTopContainer is stored as topContainer and primaryTopContainer as bottomContainer,
     * so the two LinearLayouts must be passed in that order.
     */
    public XmlFragmentBinding10(Object view, View root, XmlFragmentBaseBinding layoutBar, LinearLayout secondaryTopContainer, LinearLayout primaryTopContainer) {
        super(1, root, view);
        this.toolbarBinding = layoutBar;
        this.topContainer = secondaryTopContainer;
        this.bottomContainer = primaryTopContainer;
    }

    /** The row of a timetable point with its pictograms (layout item_xml_ttp). */
    public static XmlFragmentBinding10 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_xml_ttp, parent, attachToParent);
    }
}
