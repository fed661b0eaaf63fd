/*
 * Binds a BrakePercent view model to three value TextViews. The public constructor maps nine view
 * slots from the root, hands slots 3, 2 and 1 to the base class as textFirst, textSecond and
 * textThird, and marks everything dirty. setViewModel stores the model, sets dirty bit 1 and asks
 * for a rebind. executeBindings then takes and clears the bits under the lock and, if bit 1 or 2
 * is set, writes missedBrake, needBrake and realBrake into textFirst, textSecond and textThird
 * through RowViewBindings.setValueText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.stations.RowViewBindings;
import zob.data.BrakePercent;
import zob.data.TextValue;
import cz.melterel.etd.evmerio.R;

/**
 * The type Brake percent binding.
 */
public final class BrakePercentBinding extends BaseBrakePercentBinding {
    public BrakePercentBinding(View rootView) {
        // Only slots 4 to 8 are listed in viewIndexes; slots 0 to 3 are read below as the root
        // ConstraintLayout and the three value views.
        this(rootView, mapBindings(null, rootView, 9, null, viewIndexes));
    }

    private BrakePercentBinding(View rootView, Object[] bindings) {
        super(null, rootView, ((TextView) bindings[3]), ((TextView) bindings[2]), ((TextView) bindings[1]));
        View divTop = (View) bindings[4];
        View divBottom = (View) bindings[5];
        TextView valueFirst = (TextView) bindings[3];
        TextView valueSecond = (TextView) bindings[2];
        TextView valueThird = (TextView) bindings[1];
        TextView tvStaticMiss = (TextView) bindings[8];
        TextView tvStaticNeed = (TextView) bindings[7];
        TextView tvStaticReal = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textFirst.setTag( null);
        this.textSecond.setTag((Object)null);
        this.textThird.setTag(null);
        setRootTag(rootView);
        // Sets dirtyFlags to 2, so the first executeBindings writes all three views even if no
        // view model was ever set, passing null values.
        invalidateAll();
    }
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        int div_top_static_brake_percent = R.id.divider31;
        int div_bot_static_brake_percent = R.id.divider32;
        int tv_static_brake_percent_real = R.id.tv_static_brake_percent_real;
        int tv_static_brake_percent_need = R.id.tv_static_brake_percent_need;
        int tv_static_brake_percent_miss = R.id.tv_static_brake_percent_miss;

        viewIndexes.put(div_top_static_brake_percent, 4);
        viewIndexes.put(div_bot_static_brake_percent, 5);
        viewIndexes.put(tv_static_brake_percent_real, 6);
        viewIndexes.put(tv_static_brake_percent_need, 7);
        viewIndexes.put(tv_static_brake_percent_miss, 8);
    }

    /**
     * Bit 1 means a new view model and bit 2 a full invalidate; the constructor replaces the
     * starting -1 with 2.
     */
    public long dirtyFlags = -1;


    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrakePercent mViewModel = this.viewModel;
        // Example: setViewModel right after construction leaves flags 2 | 1 = 3, so changed is 3;
        // flags with neither low bit set skip every write.
        long changed = flags & 3L;
        TextValue vMissed;
        TextValue vReal;
        TextValue vNeed;
        if (changed != 0L && mViewModel != null) {
            vMissed = mViewModel.missedBrake;
            vReal = mViewModel.realBrake;
            vNeed = mViewModel.needBrake;
        } else {
            vMissed = null;
            vReal = null;
            vNeed = null;
        }

        if (changed != 0L) {
            RowViewBindings.setValueText(textFirst, vMissed);
            RowViewBindings.setValueText(textSecond, vNeed);
            RowViewBindings.setValueText(textThird, vReal);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so a pending bit 1 is dropped; bit 2 alone already
            // triggers every write with the current view model.
            dirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    public final void setViewModel(BrakePercent vmBrake) {
        this.viewModel = vmBrake;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the view model can only be given through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
