/*
 * Declares a level-crossing row whose layout includes a BaseXmlFragmentBinding and two
 * LinearLayout containers. It also holds the callbacks, crossing item and view model that
 * subclasses bind through the three abstract setters. The two adapter-facing setters pass straight
 * to setCallbacks and setFilter, so a subclass implements only the abstract setters.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.model.rows.DetailCallbacks;
import app.model.rows.RailCrossItem;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class XmlFragmentBinding extends ViewDataBinding {
   public final BaseXmlFragmentBinding layoutBinding;
   public final LinearLayout containerFirst;
   public final LinearLayout containerSecond;
   public DetailCallbacks mCallbacks;
   public RailCrossItem mFilter;
   public XmlFragmentViewModel mViewModel;
   public static final int sNoIncludeId = 0;

   public XmlFragmentBinding(Object component, View root, BaseXmlFragmentBinding layoutBinding, LinearLayout containerFirst, LinearLayout containerSecond) {
      // One slot is reserved for an observed local field.
      super(component, root, 1);
      this.layoutBinding = layoutBinding;
      this.containerFirst = containerFirst;
      this.containerSecond = containerSecond;
   }

   /**
    * The subclass decides how the callbacks are stored and when a rebind is requested.
    */
   public abstract void setCallbacks(DetailCallbacks callbacks);

   public abstract void setFilter(RailCrossItem filter);

   public abstract void setViewModel(XmlFragmentViewModel viewModel);

    /** The row of a level crossing on a D3 line (layout item_xml_ttp_crossing_d3). */
    public static XmlFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_xml_ttp_crossing_d3, parent, attachToParent);
    }

    /** The included row (item_ttp_rail_crossing_d3) under the adapter's name. */
    public BaseXmlFragmentBinding getIncludedView() { return layoutBinding; }

    // The adapter sets the list order and the crossing under these names.
    public void setEventModel(DetailCallbacks eventModel) { setCallbacks(eventModel); }
    /**
     * Goes through the abstract setFilter, so the subclass implementation controls where the item
     * ends up.
     */
    public void setImagesData(RailCrossItem imagesData) { setFilter(imagesData); }
}
