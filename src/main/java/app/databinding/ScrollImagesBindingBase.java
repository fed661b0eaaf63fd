/*
 * Declares a binding that holds final references to an included FragmentTrainInfoBinding and two
 * LinearLayouts, plus three public variables: images data, click callbacks and a fragment view
 * model. Subclasses set these variables through the abstract setters. The static inflate method
 * builds the binding from the item_xml_ttp_crossing layout.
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
import app.model.rows.RailCrossItem;
import app.model.rows.DetailCallbacks;

public abstract class ScrollImagesBindingBase extends ViewDataBindingBase {


    public final FragmentTrainInfoBinding includedView;
    public final LinearLayout layoutStart;
    public final LinearLayout layoutEnd;
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public RailCrossItem imagesData;
    public DetailCallbacks clickHandler;

    public XmlFragmentViewModel viewModel;

    public ScrollImagesBindingBase(Object bindingComponent,
                                      View root,
                                      FragmentTrainInfoBinding includedView,
                                      LinearLayout layoutStart,
                                      LinearLayout layoutEnd
                                      ) {
        super(1, root, bindingComponent);
        this.includedView = includedView;
        this.layoutStart = layoutStart;
        this.layoutEnd = layoutEnd;

    }

    public abstract void setImagesData(RailCrossItem imagesData);

    public abstract void setEventModel(DetailCallbacks eventModel);

    public abstract void setViewModel(XmlFragmentViewModel viewModel);

    /** The row of a level crossing in the timetable list (layout item_xml_ttp_crossing). */
    public static ScrollImagesBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result type is inferred from the generic DataBindingUtil.inflate, so if the binding
        // for this layout is not a ScrollImagesBindingBase the call fails with ClassCastException;
        // attachToParent decides whether the new view is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_xml_ttp_crossing, parent, attachToParent);
    }
}
