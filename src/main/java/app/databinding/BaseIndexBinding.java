package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class BaseIndexBinding extends ViewDataBindingBase {
   /**
    * Set in the static block rather than inline, so the value is always 0.
    */
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
   }

   public BaseIndexBinding(int _localFieldCount, View _root, Object _bindingComponent) {
      super(_localFieldCount, _root, _bindingComponent);
   }
}
