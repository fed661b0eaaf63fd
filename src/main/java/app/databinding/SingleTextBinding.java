/*
 * Wraps a layout with a ConstraintLayout root and one TextView, which mapBindings returns in a
 * two-slot array. Each binding pass that finds bit 1 or 2 set writes null into the text view. No
 * other value can reach it, because setVariable() accepts no id.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SingleTextBinding extends ViewDataBindingBase {
    public long dirtyFlags;
    public final TextView textView;

    public SingleTextBinding(View view) {
        // No id map is passed, so slot 0 is the root and slot 1 the text view that the private
        // constructor casts to TextView.
        this(view, mapBindings(null, view, 2, null, null));
    }

    private SingleTextBinding(View view, Object[] objArr) {
        super(0, view, null);
        TextView textView = (TextView) objArr[1];
        this.textView = textView;
        // The -1 is overwritten with 2 by invalidateAll() at the end of this constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and clears the bits in one locked step, so a bit raised while the pass runs is
            // kept for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // invalidateAll() sets 2, and 2 & 3 = 2, so the first pass clears the text.
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
