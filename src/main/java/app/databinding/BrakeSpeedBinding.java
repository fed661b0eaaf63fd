/*
 * Binding for a brake and speed layout that holds no data variables: it only tracks whether a
 * rebind is pending through mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;

public final class BrakeSpeedBinding extends SingleLayoutBindingBase {

    /**
     * Maps six layout view ids to binding slots 1 through 6 for lookup by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_brake_, 1);
        sViewsWithIds.put(R.id.tv_brake1, 2);
        sViewsWithIds.put(R.id.tv_train_speed, 3);
        sViewsWithIds.put(R.id.tv_brake_2, 4);
        sViewsWithIds.put(R.id.guideline28, 5);
        sViewsWithIds.put(R.id.gl_setting_day_night_mode_5, 6);
    }

    public BrakeSpeedBinding(Object bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; with no variables there is nothing else to flag.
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
        // No view gets a value here, so a pass only clears the pending flags, under the same lock
        // that invalidateAll takes.
        synchronized(this) {
            mDirtyFlags = 0;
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
