/*
 * Concrete binding on BaseZobListItemBinding: it maps eight slots and passes the bottom divider,
 * the detail list and the train-number text to the base. It then tags the root view with itself
 * and renders once. No data is bound, so rendering only clears the flags.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.etd.evmerio.R;

public final class ZobDetailItemBinding extends BaseZobListItemBinding {
    /**
     * Slots 1 to 7 keyed by layout id; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at 0; the view constructor sets it to -1, and invalidateAll then sets it to 1.
     */
    public long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        ZobDetailItemBinding.viewsWithIds.put(R.id.tvTrainNumber, 1);
        ZobDetailItemBinding.viewsWithIds.put(R.id.guidelineLeftOfTR, 2);
        ZobDetailItemBinding.viewsWithIds.put(R.id.guidelineLeftOfDate, 3);
        ZobDetailItemBinding.viewsWithIds.put(R.id.guidelineLeftOfDate3, 4);
        ZobDetailItemBinding.viewsWithIds.put(R.id.rv_zob_detail_list, 5);
        ZobDetailItemBinding.viewsWithIds.put(R.id.divider_bottom_zob_acquaintance, 6);
        ZobDetailItemBinding.viewsWithIds.put(R.id.group_expandable, 7);
    }

    /**
     * Passes the views straight to the base; the private constructor supplies them from the mapped
     * slots.
     */
    public ZobDetailItemBinding(final Object containingBinding, final View root, final View view, final RecyclerView recyclerView, final TextView textView) {
        super(containingBinding, root, view, recyclerView, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flags; there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 keeps hasPendingBindings true until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    public ZobDetailItemBinding(View view) {
        // 8 slots, indexes 0 to 7.
        this(view, mapBindings(null, view, 8, null, viewsWithIds));
    }

    private ZobDetailItemBinding(View view, Object[] bindings) {
        // Slot 6 (divider_bottom_zob_acquaintance) becomes headerView, slot 5 (rv_zob_detail_list)
        // becomes listView and slot 1 (tvTrainNumber) becomes titleView.
        this(null, view, ((View) bindings[6]), ((RecyclerView) bindings[5]), ((TextView) bindings[1]));
        // Set after delegation; invalidateAll replaces it with 1 before the constructor returns.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root directly with this binding under the library's dataBinding id, in place of
        // the setRootTag call that the other bindings here make.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first render is requested before the constructor returns.
        this.invalidateAll();
    }
}
