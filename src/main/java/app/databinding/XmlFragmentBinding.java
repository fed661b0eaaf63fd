package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.model.rows.DetailCallbacks;
import app.model.rows.RailCrossItem;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding an included BaseXmlFragmentBinding and two containers. Subclasses
 * implement the three setters for mCallbacks, mFilter and mViewModel.
 */
public abstract class XmlFragmentBinding extends ViewDataBinding {
   public final BaseXmlFragmentBinding layoutBinding;
   public final LinearLayout containerFirst;
   public final LinearLayout containerSecond;
   public DetailCallbacks mCallbacks;
   public RailCrossItem mFilter;
   public XmlFragmentViewModel mViewModel;
   public static final int sNoIncludeId = 0;

   public XmlFragmentBinding(Object component, View root, BaseXmlFragmentBinding layoutBinding, LinearLayout containerFirst, LinearLayout containerSecond) {
      super(component, root, 1);
      this.layoutBinding = layoutBinding;
      this.containerFirst = containerFirst;
      this.containerSecond = containerSecond;
   }

   public abstract void setCallbacks(DetailCallbacks callbacks);

   public abstract void setFilter(RailCrossItem filter);

   public abstract void setViewModel(XmlFragmentViewModel viewModel);
}
