/*
 * Binds a document card whose five text views are written with null whenever a pass finds the low
 * flag bits set. The View constructor maps the card into 20 slots: the card view at 0, its inner
 * ConstraintLayout at 1, the five texts in 2 to 6, an included header at 7 and static views after
 * it. It then clears tags and calls invalidateAll. No variable id or observable field is accepted,
 * so the texts receive no data from this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.numeric.BitNumber;
import cz.melterel.etd.evmerio.R;

public final class PdfCardBindingImpl extends CardInfoBinding {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.header, 7);
        sViewIds.put(R.id.textView21, 8);
        sViewIds.put(R.id.textView23, 9);
        sViewIds.put(R.id.guideline18, 10);
        sViewIds.put(R.id.textView16, 11);
        sViewIds.put(R.id.textView18, 12);
        sViewIds.put(R.id.textView20, 13);
        sViewIds.put(R.id.guideline19, 14);
        sViewIds.put(R.id.guideline20, 15);
        sViewIds.put(R.id.divider, 16);
        sViewIds.put(R.id.divider2, 17);
        sViewIds.put(R.id.divider3, 18);
        sViewIds.put(R.id.fbOpenPdf, 19);
    }

    /**
     * -1 is assigned after the superclass constructor returns, and invalidateAll in the
     * constructor then sets it to 2.
     */
    public long dirtyFlags = -1L;

    public PdfCardBindingImpl(View view) {
        this(view, mapBindings(null, view, 20, null, sViewIds));
    }

    private PdfCardBindingImpl(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[0], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);

        // Each cast assumes the view in that slot has that type; a mismatch throws
        // ClassCastException while the binding is built.
        View divider = (View) bindings[16];
        View divider2 = (View) bindings[17];
        View divider3 = (View) bindings[18];
        FloatingActionButton openPdfButton = (FloatingActionButton) bindings[19];
        Guideline guideline = (Guideline) bindings[10];
        Guideline guideline2 = (Guideline) bindings[14];
        Guideline guideline3 = (Guideline) bindings[15];
        Object object = bindings[7];
        // Slot 7 stays null if mapBindings found no view for it, and only a present view is passed
        // to TrainCardHeaderBinding.bind.
        if (object != null) {
            TrainCardHeaderBinding.bind((View) object);
        }
        TextView textView = (TextView) bindings[11];
        TextView textView2 = (TextView) bindings[12];
        TextView textView3 = (TextView) bindings[13];
        TextView textView4 = (TextView) bindings[8];
        TextView textView5 = (TextView) bindings[9];
        this.cardView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        constraintLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 2 & 3 is nonzero, so the pass after construction or invalidateAll writes null into all
        // five texts.
        if ((j & 3L) != 0) {
            BitNumber.setTextIfChanged(this.firstText, null);
            BitNumber.setTextIfChanged(this.secondText, null);
            BitNumber.setTextIfChanged(this.thirdText, null);
            BitNumber.setTextIfChanged(this.fourthText, null);
            BitNumber.setTextIfChanged(this.fifthText, null);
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
            this.dirtyFlags = 2L;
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
