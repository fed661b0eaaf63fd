package app.databinding;

import android.view.View;

import databinding.ViewDataBindingBase;

/**
 * Passes all three arguments straight to ViewDataBindingBase.
 */
public abstract class ItemBindingBase extends ViewDataBindingBase {

    public static final int EMPTY_FLAGS = 0;

    public ItemBindingBase(int localFieldCount, View view, Object exLandProgressLabel) {
        super(localFieldCount, view, exLandProgressLabel);
    }
}
