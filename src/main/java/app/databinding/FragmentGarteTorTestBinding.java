/*
 * Binds a card layout whose two images are given the close icon and whose five labels are given
 * null text; no variables or observable fields feed it. The static map places ten guideline and
 * static text views in slots 8 to 17 of an 18-slot array, and the private constructor hands slots
 * 1 to 7 to the base. Each executeBindings pass with bit 1 or 2 set reapplies the same fixed
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cz.melterel.etd.evmerio.R;
import androidx.databinding.ViewDataBinding;
import app.numeric.BitNumber;
import app.ui.util.UiHelpersKt;

public final class FragmentGarteTorTestBinding extends CardBaseBinding {
    /**
     * Slots 0 to 7 are not in this map: the constructor's casts show 0 is the root
     * ConstraintLayout, 1 to 5 are the labels, and 6 and 7 are the images.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * The constructor's invalidateAll replaces this initial all-ones value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.guideline_fragment_gps_delay_test, 8);
        viewIdToIndex.put(R.id.guideline_fragment_gps_delay_testa, 9);
        viewIdToIndex.put(R.id.guideline_fragment_gps_delay_test2, 10);
        viewIdToIndex.put(R.id.guideline_fragment_gps_delay_test3, 11);
        viewIdToIndex.put(R.id.guideline_fragment_gps_delay_test4, 12);
        viewIdToIndex.put(R.id.tv_static_fragment_gps_delay_test, 13);
        viewIdToIndex.put(R.id.tv_static_fragment_gps_delay_testa, 14);
        viewIdToIndex.put(R.id.tv_static_fragment_gps_delay_test2, 15);
        viewIdToIndex.put(R.id.tv_static_fragment_gps_delay_test4, 16);
        viewIdToIndex.put(R.id.tv_static_fragment_gps_delay_test5, 17);
    }

    public FragmentGarteTorTestBinding(View view) {
        // There are no included layouts, so null is passed where the include table would go.
        this(view, mapBindings(null, view, 18, null, viewIdToIndex));
    }

    private FragmentGarteTorTestBinding(View view, Object[] bindings) {
        // The base gets the images from slots 6 and 7 and the labels in slot order 1, 4, 3, 2, 5.
        super(null, view, ((ImageView) bindings[6]), ((ImageView) bindings[7]), ((TextView) bindings[1]), (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[5]);
        Guideline guidelineGarteTorTest = (Guideline) bindings[8];
        Guideline guidelineGarteTorTest2 = (Guideline) bindings[10];
        Guideline guidelineGarteTorTest3 = (Guideline) bindings[11];
        Guideline guidelineGarteTorTest4 = (Guideline) bindings[12];
        Guideline guidelineGarteTorTesta = (Guideline) bindings[9];
        ImageView firstImage = (ImageView) bindings[6];
        ImageView secondImage = (ImageView) bindings[7];
        TextView tvStaticGarteTorTest = (TextView) bindings[13];
        TextView tvStaticGarteTorTest2 = (TextView) bindings[15];
        TextView firstLabel = (TextView) bindings[1];
        TextView tvStaticGarteTorTest4 = (TextView) bindings[16];
        TextView tvStaticGarteTorTest5 = (TextView) bindings[17];
        TextView tvStaticGarteTorTesta = (TextView) bindings[14];
        ((ImageView) imageFirst).setTag(null);
        ((ImageView) imageSecond).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        labelFirst.setTag(null);
        labelSecond.setTag(null);
        labelThird.setTag(null);
        labelFourth.setTag(null);
        labelFifth.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With flags of 2 from invalidateAll, 2 & 3 = 2, so the pass runs, while flags of 0 skip
        // it. Nothing here depends on data, so every run writes the same icon and the same null
        // text.
        if ((dirtyFlags & 3L) != 0L) {
            UiHelpersKt.setCloseIcon((ImageView) imageFirst);
            UiHelpersKt.setCloseIcon((ImageView) imageSecond);
            BitNumber.setTextIfChanged(labelFirst, null);
            BitNumber.setTextIfChanged(labelSecond, null);
            BitNumber.setTextIfChanged(labelThird, null);
            BitNumber.setTextIfChanged(labelFourth, null);
            BitNumber.setTextIfChanged(labelFifth, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
