/*
 * Fills the three text views of an info row from the brake counts of infoData: activeP goes to the
 * label view, activeR to the value view and activeRmg to the unit view. The constructor maps six
 * slots (root, three texts, two dividers), clears tags and calls invalidateAll, which sets bit 2
 * so the first pass binds. With no setter, variable id or observable field here, infoData is read
 * only when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;
import zob.data.BrakeActive;
import zob.data.TextValue;
import zob.data.ZobActivityUIData;
import app.stations.RowViewBindings;
import androidx.databinding.ViewDataBinding;

public final class InfoRowBindingImpl extends InfoRowBinding {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.divider46, 4);
        sViewIds.put(R.id.divider69, 5);
    }

    /**
     * -1 is assigned after the superclass constructor returns, and invalidateAll in the
     * constructor replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public InfoRowBindingImpl(View view) {
        this(view, mapBindings(null, view, 6, null, sViewIds));
    }

    private InfoRowBindingImpl(View view, Object[] objects) {
        super(null, view, (TextView) objects[1], (TextView) objects[2], (TextView) objects[3]);

        View divider2 = (View) objects[4];
        View divider5 = (View) objects[5];
        ConstraintLayout constraint_row = (ConstraintLayout) objects[0];
        constraint_row.setTag(null);
        this.labelTextView.setTag(null);
        this.valueTextView.setTag(null);
        this.unitTextView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        TextValue str_label = null;
        TextValue str_value = null;
        TextValue str_unit = null;

        // Flags are taken and zeroed together under the lock, so bits raised while binding survive
        // for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ZobActivityUIData infoData = this.infoData;
        // A null infoData or a null numOfBrakesOnBrakeRegime leaves all three values null, and
        // setValueText still receives them for all three views.
        if ((j & 0x3L) != 0L) {
            BrakeActive numOfBrakesOnBrakeRegime_brakeActive = null;
            if (infoData != null) {
                numOfBrakesOnBrakeRegime_brakeActive = infoData.numOfBrakesOnBrakeRegime;
            }
            if (numOfBrakesOnBrakeRegime_brakeActive != null) {
                str_label = numOfBrakesOnBrakeRegime_brakeActive.activeP;
                str_value = numOfBrakesOnBrakeRegime_brakeActive.activeR;
                str_unit = numOfBrakesOnBrakeRegime_brakeActive.activeRmg;
            }
        }
        if ((j & 0x3L) != 0L) {
            RowViewBindings.setValueText(this.labelTextView, str_label);
            RowViewBindings.setValueText(this.valueTextView, str_value);
            RowViewBindings.setValueText(this.unitTextView, str_unit);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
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
