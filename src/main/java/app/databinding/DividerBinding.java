/*
 * Shows four brake counts from a ZobActivityUIData view model in a row of four text views. The
 * public constructor has mapBindings collect eight views into slots: the root at 0, the text views
 * at 1 to 4, and three ids from viewIdMap at 5 to 7. It then calls invalidateAll, which marks bit
 * 2 and requests a rebind. executeBindings takes and clears the dirty flags under the lock, reads
 * numOfBrakesOnBrakeRegime from viewModel and writes its four values through
 * RowViewBindings.setValueText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.stations.RowViewBindings;
import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;
import zob.data.BrakeActive;
import zob.data.TextValue;
import zob.data.ZobActivityUIData;

public final class DividerBinding extends FourTextBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    public DividerBinding(final View view) {
        this(view, mapBindings(null, view, 8, null, viewIdMap));
    }

    private DividerBinding(final View view, Object[] objArray) {
        super(null,
                view,
                (TextView) objArray[4],
                (TextView) objArray[1],
                (TextView) objArray[2],
                (TextView) objArray[3]
        );
        final View view1 = (View) objArray[5];
        final View view2 = (View) objArray[6];
        final View view3 = (View) objArray[7];
        // Slot 4 becomes firstText, and slots 1–3 become secondText to fourthText. The fields do
        // not follow slot order.
        // invalidateAll immediately replaces this with bit 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArray[0]).setTag(null);
        // Each tag is cleared once mapBindings has located its view, and setRootTag then ties this
        // binding to the root view.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {

        final long vDirtyFlags;
        synchronized (this) {
            vDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ZobActivityUIData viewModel = this.viewModel;
        // Either bit 1 or bit 2 triggers the read. invalidateAll sets only bit 2, so afterwards n
        // is 2 and all four texts are rewritten.
        final long n = vDirtyFlags & 3L;

        TextValue tv_brake = null;
        TextValue tv_brake1 = null;
        TextValue tv_brake2 = null;
        TextValue tv_brake3 = null;

        if (n != 0L) {

            final BrakeActive numOfBrakesOnBrakeRegime;
            if (viewModel != null) {
                numOfBrakesOnBrakeRegime = viewModel.numOfBrakesOnBrakeRegime;
            } else {
                numOfBrakesOnBrakeRegime = null;
            }

            // A null view model or a null brake object leaves all four values null, and
            // setValueText still receives null for each text view.
            if (numOfBrakesOnBrakeRegime != null) {
                tv_brake3 = numOfBrakesOnBrakeRegime.activeRmg;
                tv_brake2 = numOfBrakesOnBrakeRegime.activeG;
                tv_brake1 = numOfBrakesOnBrakeRegime.activeP;
                tv_brake = numOfBrakesOnBrakeRegime.activeR;
            }
        }

        if (n != 0L) {
            // The values do not go out in field order: firstText gets activeG, secondText activeP,
            // thirdText activeR and fourthText activeRmg.
            RowViewBindings.setValueText(this.firstText, tv_brake2);
            RowViewBindings.setValueText(this.secondText, tv_brake1);
            RowViewBindings.setValueText(this.thirdText, tv_brake);
            RowViewBindings.setValueText(this.fourthText, tv_brake3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        viewIdMap.put(R.id.divider46, 5);
        viewIdMap.put(R.id.divider69, 6);
        viewIdMap.put(R.id.divider70, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected. The view model is read from the inherited viewModel
        // field, and assigning that field marks nothing dirty, so a new value shows only after the
        // next invalidateAll.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
