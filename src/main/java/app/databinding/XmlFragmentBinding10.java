package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import app.model.rows.DetailCallbacks;
import app.model.rows.RowRailCross;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public abstract class XmlFragmentBinding10 extends ViewDataBindingBase {
    /**
     * The three mutable fields start null. The constructor sets only the view references.
     */
    public RowRailCross eventHandler;
    public final XmlFragmentBaseBinding layoutBar;
    public final LinearLayout secondaryTopContainer;
    public XmlFragmentViewModel viewModel;
    public DetailCallbacks viewState;
    public static final int unusedFlags = 0;
    public final LinearLayout primaryTopContainer;

    public abstract void setEventHandler(RowRailCross eventHandler);
    public abstract void setViewModel(XmlFragmentViewModel viewModel);
    public abstract void setViewState(DetailCallbacks viewState);

    /**
     * primaryTopContainer comes last, after secondaryTopContainer. Both are LinearLayouts, so
     * swapped arguments compile without error.
     */
    public XmlFragmentBinding10(Object view, View root, XmlFragmentBaseBinding layoutBar, LinearLayout secondaryTopContainer, LinearLayout primaryTopContainer) {
        super(1, root, view);
        this.layoutBar = layoutBar;
        this.secondaryTopContainer = secondaryTopContainer;
        this.primaryTopContainer = primaryTopContainer;
    }
}
