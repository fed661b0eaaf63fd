/*
 * Binds one brake percentage row. The root ConstraintLayout and two TextViews come from a six-slot
 * bindings array. Each binding pass writes the item's kNumber into the real percent view and its
 * dNumber into the needed percent view through RowViewBindings.setValueText. setItem and
 * invalidateAll only set dirty bits and request a rebind. executeBindings later takes and clears
 * those bits under the instance lock, so the views change only during a pass.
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

public final class BrakePercentAltBinding2 extends BrakePercentBindingBase {
    /**
     * Slots 3 to 5 hold views the layout marks by id. Slots 0 to 2, read in the constructor, are
     * the tagged root and the two value views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider31, 3);
        sViewsWithIds.put(R.id.tv_static_brake_percent_real, 4);
        sViewsWithIds.put(R.id.tv_static_brake_percent_need, 5);
    }

    public long mDirtyFlags;

    public BrakePercentAltBinding2(View root) {
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }

    private BrakePercentAltBinding2(View root, Object[] bindings) {
        super(null, root,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.realPercentView.setTag(null);
        this.needPercentView.setTag(null);
        setRootTag(root);

        mDirtyFlags = -1;
        synchronized (this) {
            // Bit 1 (value 2) is the full-refresh bit, so the first pass writes both views even
            // before any item is set, passing null values.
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
        // Bit 0 comes from setItem and bit 1 from the constructor or invalidateAll, and either one
        // rewrites both views. For example, flags 2 give 2 & 3 = 2, which is nonzero.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
