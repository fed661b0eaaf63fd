/*
 * Declares the typed binding for a layout that holds an included toolbar binding and five
 * LinearLayout sections, along with three bindable state slots that subclasses fill through the
 * abstract setters. The constructor stores the views it is given and reports one observable local
 * field to the base. inflate builds an instance from the layout resource through DataBindingUtil.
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

import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

public abstract class SpoXmlFragmentBinding extends ViewDataBindingBase {
  public final XmlFragmentBinding4 toolbarBinding;

  public final LinearLayout sectionLayout1;

  public final LinearLayout sectionLayout2;

  public final LinearLayout sectionLayout3;

  public final LinearLayout sectionLayout4;

  public final LinearLayout sectionLayout5;

  public DetailCallbacks mActionState;

  public StationItem mXmlState;

  public XmlFragmentViewModel mXmlFragmentViewModel;

  public SpoXmlFragmentBinding(Object _bindingComponent, View _root,
      XmlFragmentBinding4 toolbarBinding, LinearLayout sectionLayout1, LinearLayout sectionLayout2,
      LinearLayout sectionLayout3, LinearLayout sectionLayout4, LinearLayout sectionLayout5) {
    // The first argument is the number of observable local fields the base tracks, here one, so
    // local field id 0 is the only one that exists.
    super(1, _root, _bindingComponent);
    this.toolbarBinding = toolbarBinding;
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.sectionLayout3 = sectionLayout3;
    this.sectionLayout4 = sectionLayout4;
    this.sectionLayout5 = sectionLayout5;
  }

  public abstract void setActionState(DetailCallbacks actionState);

  public abstract void setXmlState(StationItem xmlState);

  public abstract void setXmlFragmentViewModel(
      XmlFragmentViewModel xmlFragmentViewModel);

  public abstract void setSpoViewModel(SPOXMLViewModel spoViewModel);

    /** The row of a station in the cargo timetable list (layout item_xml_cargo). */
    public static SpoXmlFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate picks the binding class from the layout resource, so this cast
        // holds only if that layout's binding is a subclass of this class; attachToParent is
        // passed through unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.item_xml_cargo, parent, attachToParent);
    }
}
