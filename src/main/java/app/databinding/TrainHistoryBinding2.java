/*
 * Binding for a layout of buttons and labels that holds no data variables. It maps 13 view slots
 * and hands five of them to ButtonBarBinding. Otherwise it only keeps a pending-rebind flag, which
 * invalidateAll sets to 0x1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;

public final class TrainHistoryBinding2 extends ButtonBarBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps twelve layout ids to slots 1 through 12; slot 0 is the ConstraintLayout root.
        sViewsWithIds.put(R.id.guideline3, 1);
        sViewsWithIds.put(R.id.guideline5b, 2);
        sViewsWithIds.put(R.id.guideline8, 3);
        sViewsWithIds.put(R.id.tvTrainNumber, 4);
        sViewsWithIds.put(R.id.btnSortTrains, 5);
        sViewsWithIds.put(R.id.divider49, 6);
        sViewsWithIds.put(R.id.btnSortDate, 7);
        sViewsWithIds.put(R.id.divider50, 8);
        sViewsWithIds.put(R.id.tvTrainLastSearched, 9);
        sViewsWithIds.put(R.id.btnRemoveHistory, 10);
        sViewsWithIds.put(R.id.btnSortByTrainNumber, 11);
        sViewsWithIds.put(R.id.btnSortByDateSearched, 12);
    }

    public TrainHistoryBinding2(View root) {
        this(root, mapBindings(root, 13, null, sViewsWithIds));
    }
    private TrainHistoryBinding2(View root, Object[] bindings) {
        // Going by the id table, slot 10 is btnRemoveHistory, slot 12 btnSortByDateSearched, slot
        // 11 btnSortByTrainNumber, slot 7 btnSortDate and slot 5 btnSortTrains, passed in that
        // order.
        super(null, root
            , ((ImageButton) bindings[10])
            , ((View) bindings[12])
            , ((View) bindings[11])
            , ((ImageView) bindings[7])
            , ((ImageView) bindings[5])
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // No view takes a bound value, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; this binding carries no data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
