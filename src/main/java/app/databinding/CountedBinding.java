/*
 * Abstract binding that only forwards its int, root view and tag to the shared base.
 */
package app.databinding;

import android.view.View;

import databinding.ViewDataBindingBase;

public abstract class CountedBinding extends ViewDataBindingBase {
    public CountedBinding(int sdkInt, View root, Object tag) {
        super(sdkInt, root, tag);
    }
}
