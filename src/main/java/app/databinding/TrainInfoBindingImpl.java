/*
 * Binds a train information card whose seven text views are written with null on each pass that
 * finds the low flag bits set. The View constructor maps 27 slots: the card at 0, its
 * ConstraintLayout at 1, the seven texts in 2 to 8, an included header at 9, and static
 * guidelines, dividers, two action buttons and labels in 10 to 26. It then clears the tags of the
 * bound views, links the root and calls invalidateAll so the first pass runs. No variable id or
 * observable field is accepted.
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
import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;

public final class TrainInfoBindingImpl extends TrainInfoBinding {


    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.header, 9);
        sViewIds.put(R.id.textView21, 10);
        sViewIds.put(R.id.guideline18, 11);
        sViewIds.put(R.id.textView16, 12);
        sViewIds.put(R.id.textView18, 13);
        sViewIds.put(R.id.textView20, 14);
        sViewIds.put(R.id.guideline19, 15);
        sViewIds.put(R.id.guideline20, 16);
        sViewIds.put(R.id.divider, 17);
        sViewIds.put(R.id.divider2, 18);
        sViewIds.put(R.id.divider3, 19);
        sViewIds.put(R.id.divider5, 20);
        sViewIds.put(R.id.divider6, 21);
        sViewIds.put(R.id.fbOpenPdf, 22);
        sViewIds.put(R.id.fbOpenXml, 23);
        sViewIds.put(R.id.tvValidSinceStatic, 24);
        sViewIds.put(R.id.tvValidTillStatic, 25);
        sViewIds.put(R.id.textView11, 26);
    }

    /**
     * -1 is assigned after the superclass constructor returns, and invalidateAll in the
     * constructor then sets it to 2.
     */
    public long dirtyFlags = -1L;

    public TrainInfoBindingImpl(View view) {
        this(view, mapBindings(null, view, 27, null, sViewIds));
    }

    private TrainInfoBindingImpl(View view, Object[] objects) {
        // Field order against slots: validSince 6, validTill 4, doc 3, title 2, subtitle 7, date
        // 8, time 5. Any change to the layout's tag numbering has to keep these indices in step.
        super(null, view, (CardView) objects[0], (TextView) objects[6], (TextView) objects[4], (TextView) objects[3], (TextView) objects[2], (TextView) objects[7], (TextView) objects[8], (TextView) objects[5]);

        // Each cast assumes that slot's view type; a mismatch throws ClassCastException while the
        // binding is built.
        View divider = (View) objects[17];
        View divider2 = (View) objects[18];
        View divider3 = (View) objects[19];
        View divider5 = (View) objects[20];
        View divider6 = (View) objects[21];
        FloatingActionButton openPdfButton = (FloatingActionButton) objects[22];
        FloatingActionButton openXmlButton = (FloatingActionButton) objects[23];
        Guideline guideline18 = (Guideline) objects[11];
        Guideline guideline19 = (Guideline) objects[15];
        Guideline guideline20 = (Guideline) objects[16];

        // Slot 9 is null when mapBindings found no header view, and only a present one is bound as
        // a TrainCardHeaderBinding.
        Object object = objects[9];
        if (object != null) {
            TrainCardHeaderBinding.bind((View) object);
        }

        TextView textView11 = (TextView) objects[26];
        TextView textView16 = (TextView) objects[12];
        TextView textView18 = (TextView) objects[13];
        TextView textView20 = (TextView) objects[14];
        TextView textView21 = (TextView) objects[10];
        TextView textView123 = (TextView) objects[24];
        TextView textView25 = (TextView) objects[25];

        this.cardView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[1];
        constraintLayout.setTag(null);
        this.validSinceTextView.setTag(null);
        this.validTillTextView.setTag(null);
        this.docTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.timeTextView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After invalidateAll, j is 2 and 2 & 3 = 2, so all seven texts receive null.
        if ((j & 3L) != 0) {
            BitNumber.setTextIfChanged(this.validSinceTextView, null);
            BitNumber.setTextIfChanged(this.validTillTextView, null);
            BitNumber.setTextIfChanged(this.docTextView, null);
            BitNumber.setTextIfChanged(this.titleTextView, null);
            BitNumber.setTextIfChanged(this.subtitleTextView, null);
            BitNumber.setTextIfChanged(this.dateTextView, null);
            BitNumber.setTextIfChanged(this.timeTextView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings and invalidateAll use.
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
