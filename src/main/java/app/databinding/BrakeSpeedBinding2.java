/*
 * Binding for a ConstraintLayout with brake and train-speed views that binds no data.
 * invalidateAll sets a dirty flag and asks for a rebind, and hasPendingBindings reports that flag.
 * executeBindings only clears the flag, since there is no variable or observed field to apply.
 */
package app.databinding;

import cz.melterel.etd.evmerio.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BrakeSpeedBinding2 extends SingleLayoutBindingBase {

    public long dirtyFlags;

    /**
     * Maps each layout id to a slot number from 1 to 6; no code in this class reads the table.
     */
    public final static SparseIntArray BRAKE_VIEW_IDS = new SparseIntArray();
    static {
        BRAKE_VIEW_IDS.put(cz.melterel.etd.evmerio.R.id.tv_brake_, 1);
        BRAKE_VIEW_IDS.put(cz.melterel.etd.evmerio.R.id.tv_brake1, 2);
        BRAKE_VIEW_IDS.put(cz.melterel.etd.evmerio.R.id.tv_train_speed, 3);
        BRAKE_VIEW_IDS.put(cz.melterel.etd.evmerio.R.id.tv_brake_2, 4);
        BRAKE_VIEW_IDS.put(cz.melterel.etd.evmerio.R.id.guideline28, 5);
        BRAKE_VIEW_IDS.put(cz.melterel.etd.evmerio.R.id.gl_setting_day_night_mode_5, 6);
    }

    public BrakeSpeedBinding2(Object root, View view, ConstraintLayout container) {
        super(root, view, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works, because hasPendingBindings only tests against zero.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so nothing can be bound by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
