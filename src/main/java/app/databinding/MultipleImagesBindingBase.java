/*
 * Base for the D3 timetable row binding. It holds the included row binding, the two containers and
 * the two layout variables, images and viewModel, which subclasses set through setImages and
 * setViewModel.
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

import app.model.rows.RowRailCross;

import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public abstract class MultipleImagesBindingBase extends ViewDataBindingBase {
    public final XmlFragmentBinding9 layoutBinding;    // item_ttp_multiple_images_d3.xml
    public final LinearLayout containerFirst;
    public final LinearLayout containerSecond;
    /**
     * Assigned directly by the subclass's setImages; executeBindings reads it from here.
     */
    public RowRailCross images;
    public XmlFragmentViewModel viewModel;

    public abstract void setImages(RowRailCross images);

    public abstract void setViewModel(XmlFragmentViewModel viewModel);

    public MultipleImagesBindingBase(Object bindingComponent, View root, XmlFragmentBinding9 settingsPreferences, LinearLayout containerFirst, LinearLayout containerSecond) {
        super(1, root, bindingComponent);
        this.layoutBinding = settingsPreferences;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
    }

    public static final int sDefaultMode = 0;

    /** The row of a timetable point on a D3 line (layout item_xml_ttp_d3). */
    public static MultipleImagesBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so the binding built for item_xml_ttp_d3 is cast to
        // this type on return. A binding of any other class makes this throw ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_xml_ttp_d3, parent, attachToParent);
    }

    /** The included row (item_ttp_multiple_images_d3) under the adapter's name. */
    public XmlFragmentBinding9 getIncludedBinding() { return layoutBinding; }
}
