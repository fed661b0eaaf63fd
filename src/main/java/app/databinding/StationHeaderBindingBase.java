package app.databinding;

import android.view.View;

/**
 * Adds no fields; all three arguments go straight to the superclass.
 */
public abstract class StationHeaderBindingBase extends S1.h_2 {
  public StationHeaderBindingBase(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
