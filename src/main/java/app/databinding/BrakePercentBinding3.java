/*
 * Shows a NumberOfBrakeActive item as two percent texts: kNumber goes to the real percent view and
 * dNumber to the needed percent view. The constructor maps the views, clears their tags and marks
 * a full refresh. setItem stores the item and ORs bit 0. executeBindings swaps the flags for zero
 * under the lock and, if bit 0 or bit 1 was set, passes both values (null when no item is set) to
 * RowViewBindings.setValueText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.stations.RowViewBindings;

import cz.melterel.etd.evmerio.R;

import zob.data.NumberOfBrakeActive;
import zob.data.TextValue;

public final class BrakePercentBinding3 extends BrakePercentBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider31, 3);
        sViewsWithIds.put(R.id.tv_static_brake_percent_real, 4);
        sViewsWithIds.put(R.id.tv_static_brake_percent_need, 5);
    }

    public long mDirtyFlags;

    public BrakePercentBinding3(View root) {
        // mapBindings fills six slots: 0 is the root, 1 and 2 are the need and real percent
        // TextViews, and 3 to 5 are the ids listed in sViewsWithIds.
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }

    private BrakePercentBinding3(View root, Object[] bindings) {
        super(null, root,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.realPercentView.setTag(null);
        this.needPercentView.setTag(null);
        setRootTag(root);

        mDirtyFlags = -1;
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NumberOfBrakeActive item = this.item;
        long counter = dirtyFlags & 3L;
        TextValue needPercent = null;
        TextValue realPercent = null;
        if (counter != 0) {
            if (item != null) {
                // item.kNumber
                realPercent = item.kNumber;
                // item.dNumber
                needPercent = item.dNumber;
            }
        }
        if (counter != 0) {
            RowViewBindings.setValueText(this.realPercentView, realPercent);
            RowViewBindings.setValueText(this.needPercentView, needPercent);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;

        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending setItem bit is replaced by bit 1. Bit 1 still
            // makes the next pass rewrite both views.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setItem(NumberOfBrakeActive item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The generic variable path accepts nothing, so the item reaches this binding only through
        // setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
