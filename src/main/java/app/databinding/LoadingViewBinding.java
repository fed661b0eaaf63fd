/*
 * Binds a layout with no variables: one slot, the root ConstraintLayout, is mapped.
 * executeBindings only clears the dirty bits, so a rebind changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBindingBase;

public final class LoadingViewBinding extends ViewDataBindingBase {
    public long dirtyFlags = -1L;

    public LoadingViewBinding(View root) {
        // One slot, with no include table and no id table, so only the root is mapped.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private LoadingViewBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
