package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The app's base of its binding classes: a ViewDataBinding built from the local field count, the
 * root view and the binding component, which maps the views of its layout without a component.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {

    protected ViewDataBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The views of the layout under root, by binding index (see ViewDataBinding#mapBindings). */
    protected static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes,
                                          SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /**
     * Runs this binding's pass at once, also when it is an include: the binding classes flush their
     * includes from their own pass by calling this (as the generated executeBindingsOn does), and an
     * include would otherwise hand the call to its parent, which is mid-pass and only reschedules
     * itself, so the include's views were never bound.
     */
    /**
     * Public, as the binding classes ask their includes to rebind after setting the include's
     * variables.
     */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public void executePendingBindings() {
        executeBindingsOn(this);
    }
}
