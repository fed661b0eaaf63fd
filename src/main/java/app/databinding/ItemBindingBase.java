package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes all three arguments straight to ViewDataBindingBase.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    public static final int EMPTY_FLAGS = 0;

    public ItemBindingBase(int localFieldCount, View view, Object exLandProgressLabel) {
        super(exLandProgressLabel, view, localFieldCount);
    }
}
