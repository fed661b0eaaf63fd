package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Adds no fields; all three arguments go straight to the superclass.
 */
public abstract class StationHeaderBindingBase extends ViewDataBindingBase {
  public StationHeaderBindingBase(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
