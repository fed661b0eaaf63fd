package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings whose only kept view is the root ConstraintLayout.
 */
public abstract class SingleLayoutBindingBase extends ViewDataBinding {
    public final ConstraintLayout layoutRoot;

    public SingleLayoutBindingBase(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.layoutRoot = constraintLayout;
    }
}
