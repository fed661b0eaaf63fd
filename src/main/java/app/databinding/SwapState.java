/*
 * Binds a header with three text views under a root ConstraintLayout. The constructor maps eight
 * slots, passes slots 1 to 3 to the superclass as the three texts and clears their tags. No
 * variable is stored. Any rebind with bit 1 or 2 set writes null to all three texts, so the first
 * pass after construction empties them.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;

public final class SwapState extends ItemBaseBinding {
    public long dirtyFlags;

    public static final SparseIntArray viewIdToIndex;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slots 4 to 7 are mapped by ID but not kept. Slots 0 to 3 are not in this map.
        sparseIntArray.put(R.id.tv_date_time_static_vv_header_data, 4);
        viewIdToIndex.put(R.id.tv_in_station_static_vv_header_data, 5);
        viewIdToIndex.put(R.id.tv_valid_to_station_static_vv_header_data, 6);
        viewIdToIndex.put(R.id.guideline_half_vv_header_data, 7);
    }

    public SwapState(View view) {
        this(view, mapBindings(null, view, 8, null, viewIdToIndex));
    }

    private SwapState(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // -1 has every bit set; invalidateAll() at the end of the constructor narrows it to 2.
        this.dirtyFlags = -1L;
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.firstView).setTag(null);
        ((TextView) this.secondView).setTag(null);
        ((TextView) this.thirdView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 falls inside the mask 3 in executeBindings(), so the next pass clears the three
            // texts.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers bit 2 from invalidateAll() and bit 1, which nothing in this class sets.
        // For example, after invalidateAll(), 2 & 3 = 2, so the block runs.
        if ((j & 3) != 0) {
           // Passing null makes each view show empty text.
           androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.firstView, null);
           androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.secondView, null);
           androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.thirdView, null);
         }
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
