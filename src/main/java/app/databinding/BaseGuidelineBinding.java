package app.databinding;

import android.view.View;

import databinding.ViewDataBindingBase;

/**
 * Base that passes its arguments straight to ViewDataBindingBase; NO_ID is 0.
 */
public abstract class BaseGuidelineBinding extends ViewDataBindingBase {
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public BaseGuidelineBinding(final int localFieldCount, final View root, final Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
