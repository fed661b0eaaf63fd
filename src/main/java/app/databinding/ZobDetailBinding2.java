/*
 * Binding for a detail header row with three text views from ItemBaseBinding and no data
 * variables. invalidateAll sets bit 0x2, and whenever bit 0x1 or 0x2 is set, executeBindings
 * passes null to all three text views and then clears the flags.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.numeric.BitNumber;
import cz.melterel.etd.evmerio.R;

public final class ZobDetailBinding2 extends ItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps six layout ids to slots 4 through 9.
        sViewsWithIds.put(R.id.tvZob, 4);
        sViewsWithIds.put(R.id.guidelineLeftOfTrainNumber, 5);
        sViewsWithIds.put(R.id.guidelineLeftOfTR, 6);
        sViewsWithIds.put(R.id.guidelineLeftOfDate, 7);
        sViewsWithIds.put(R.id.rv_zob_detail_list, 8);
        sViewsWithIds.put(R.id.iv_expand_status, 9);
    }

    public ZobDetailBinding2(Object bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, firstText, secondText, thirdText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps an invalidation that arrives during the
            // pass for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The views are held as base-class fields and cast to TextView here; the constructor's
            // TextView parameters are what make these casts hold.
            BitNumber.setTextIfChanged((TextView) this.firstView, null);
            BitNumber.setTextIfChanged((TextView) this.secondView, null);
            BitNumber.setTextIfChanged((TextView) this.thirdView, null);
        }
    }

    /**
     * Starts at 0, so nothing is pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
