/*
 * Binds a layout made of a root constraint layout and one title text view, which mapBindings finds
 * in slots 0 and 1 without an id map. It has no variables: setVariable rejects every id. Each
 * rebind that sees bit 1 or 2 clears the title through BitNumber.setTextIfChanged. The constructor
 * ends with invalidateAll, so the first rebind runs with bit 2 set.
 */
package app.databinding;

import app.numeric.BitNumber;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class HeaderTextBinding extends ViewDataBinding {

    public long dirtyFlags;
    public final TextView titleText;

    public HeaderTextBinding(final View view) {
        this(view, mapBindings(null, view, 2, null, null));
    }

    private HeaderTextBinding(final View view, Object[] objArray) {
        super(null, view, 0);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArray[0]).setTag(null);
        this.titleText = (TextView) objArray[1];
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After invalidateAll the flags are 2, and 2 & 3 is nonzero, so the title is set to null.
        if ((l & 3L) != 0L) {
            BitNumber.setTextIfChanged(this.titleText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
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
