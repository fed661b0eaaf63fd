/*
 * Binds the ZOB report header's two texts from the inherited viewModel. Changes are tracked as
 * bits in dirtyFlags; invalidateAll sets a bit and asks for a rebind, and executeBindings later
 * takes the bits and writes the texts. The constructor maps the layout's three views and calls
 * invalidateAll, so the first pass always writes both texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import zob.data.TextValue;
import zob.data.ZobActivityUIData;

/**
 * Binding of header_zob_activity, the head of the ZOB brake report: the train and the date and
 * time of the report, from the view model that ZobActivityBinding passes on.
 */
public final class BaseTextBindingImpl extends BaseTextBinding {
    /** Bit 1: a new view model; bit 2: everything invalidated. */
    public long dirtyFlags = -1L;

    public BaseTextBindingImpl(View root) {
        // Maps three views from the root: index 0 is the layout root, 1 and 2 the two texts.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private BaseTextBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Flags are taken and cleared under the same lock that invalidateAll uses.
            this.dirtyFlags = 0L;
        }
        ZobActivityUIData report = this.viewModel;
        // Mask 3 covers both bits. After invalidateAll, flags are 2, so 2 & 3 = 2 and both texts
        // are written. A null report or null value writes null text.
        if ((flags & 3L) != 0L) {
            TextValue train = report != null ? report.train : null;
            TextValue dateTime = report != null ? report.dateTime : null;
            TextViewBindingAdapter.setText(this.primaryText, train != null ? train.getText() : null);
            TextViewBindingAdapter.setText(this.secondaryText, dateTime != null ? dateTime.getText() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so callers cannot set the model through this path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
