package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Adds no fields; all three arguments go straight to the superclass.
 */
public abstract class StationHeaderBindingBase extends ViewDataBinding {
  public StationHeaderBindingBase(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
