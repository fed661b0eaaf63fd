/*
 * Abstract base binding that keeps a ConstraintLayout container and an included progress binding
 * for subclasses, and passes 1 as its first superclass argument.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContainerBinding extends ViewDataBindingBase {
    public final ProgressBinding includedLayout;
    public final ConstraintLayout container;

    public ContainerBinding(Object obj, View view, ProgressBinding progressBinding, ConstraintLayout constraintLayout) {
        super(1, view, obj);
        this.includedLayout = progressBinding;
        this.container = constraintLayout;
    }
}
