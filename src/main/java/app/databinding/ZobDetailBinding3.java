/*
 * Binds a list item that shows a train number and an expandable RecyclerView of details; it has no
 * expressions, so executeBindings only clears the dirty flags. The view constructor maps eight
 * slots, stores this binding on the root under the data binding tag and invalidates.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.etd.evmerio.R;

public final class ZobDetailBinding3 extends BaseZobListItemBinding {

    /**
     * Ids for slots 1 to 7 of the eight mapped; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero until the private constructor sets all bits; invalidateAll then leaves 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvTrainNumber, 1);
        sViewsWithIds.put(R.id.guidelineLeftOfTR, 2);
        sViewsWithIds.put(R.id.guidelineLeftOfDate, 3);
        sViewsWithIds.put(R.id.guidelineLeftOfDate3, 4);
        sViewsWithIds.put(R.id.rv_zob_detail_list, 5);
        sViewsWithIds.put(R.id.divider_bottom_zob_acquaintance, 6);
        sViewsWithIds.put(R.id.group_expandable, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ZobDetailBinding3(Object exLandProgressLabel, View root, View dividerBottom, RecyclerView detailList,
            TextView trainNumberText) {
        // Passes the views and exLandProgressLabel straight to the base.
        super(exLandProgressLabel, root, dividerBottom, detailList, trainNumberText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ZobDetailBinding3(View view) {
        // Maps eight slots, the root plus seven ids, before the binding exists.
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private ZobDetailBinding3(View view, Object[] bindings) {
        // Slot 6 is the bottom divider, slot 5 the detail list and slot 1 the train number text.
        this(null, view, ((View) bindings[6]), ((RecyclerView) bindings[5]), ((TextView) bindings[1]));
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data binding tag id directly, so it can be
        // looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
}
