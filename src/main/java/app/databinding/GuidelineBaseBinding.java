package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base for header bindings. It adds only the constant defaultId to ViewDataBinding.
 */
public abstract class GuidelineBaseBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    public GuidelineBaseBinding(final int n, final View view, final Object bindingComponent) {
        super(bindingComponent, view, n);
    }
}
