/*
 * Binds the validity card layout. The public constructor maps the root into 27 slots. The private
 * one hands the CardView in slot 0 and seven text views from slots 2 to 8 to TrainInfoBinding,
 * binds the header include from slot 9 and clears view tags. No setter sets dirty bits;
 * invalidateAll assigns 0x2. executeBindings, whose mask 0x3 includes that bit, clears the flags
 * and passes seven local strings to BitNumber.setTextIfChanged for the validity, document, title,
 * subtitle, date and time views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.numeric.BitNumber;

import cz.melterel.etd.evmerio.R;

import androidx.databinding.ViewDataBinding;

public final class ValidityCardBinding extends TrainInfoBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids with no data of their own take slots 9 to 26: the header include, dividers,
        // guidelines, fbOpenPdf, fbOpenXml and the static labels.
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.textView21, 10);
        sViewsWithIds.put(R.id.guideline18, 11);
        sViewsWithIds.put(R.id.textView16, 12);
        sViewsWithIds.put(R.id.textView18, 13);
        sViewsWithIds.put(R.id.textView20, 14);
        sViewsWithIds.put(R.id.guideline19, 15);
        sViewsWithIds.put(R.id.guideline20, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.divider3, 19);
        sViewsWithIds.put(R.id.divider5, 20);
        sViewsWithIds.put(R.id.divider6, 21);
        sViewsWithIds.put(R.id.fbOpenPdf, 22);
        sViewsWithIds.put(R.id.fbOpenXml, 23);
        sViewsWithIds.put(R.id.tvValidSinceStatic, 24);
        sViewsWithIds.put(R.id.tvValidTillStatic, 25);
        sViewsWithIds.put(R.id.textView11, 26);
    }

    public long mDirtyFlags;

    public ValidityCardBinding(View root) {
        // 27 slots: the root card at 0, a ConstraintLayout at 1, the seven bound text views at 2
        // to 8, and the 18 ids above.
        this(root, mapBindings(null, root, 27, null, sViewsWithIds));
    }

    private ValidityCardBinding(View root,
                                Object[] bindings) {
        super(null, root,
                (CardView) bindings[0],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[5]);
        // the included header layout is bound, the result is not kept
        if (bindings[9] != null) {
            TrainCardHeaderBinding.bind((View) bindings[9]);
        }
        // All bits are set first, then invalidateAll at the end of the constructor reduces them to
        // 0x2.
        mDirtyFlags = -1;
        cardView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        validSinceTextView.setTag(null);
        validTillTextView.setTag(null);
        docTextView.setTag(null);
        titleTextView.setTag(null);
        subtitleTextView.setTag(null);
        dateTextView.setTag(null);
        timeTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so an invalidateAll arriving
            // mid-pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String indicatorWrapTrainNumberValue1 = null;
        String indicatorWrapTrainNumberValue2 = null;
        String indicatorWrapTrainNumberValue3 = null;
        String indicatorWrapTrainNumberValue4 = null;
        String indicatorWrapTrainNumberValue5 = null;
        String indicatorWrapTrainNumberValue6 = null;
        String indicatorWrapTrainNumberValue7 = null;

        // 0x3 matches the invalidateAll bit 0x2, so after each invalidateAll all seven views are
        // written in one pass.
        if ((dirtyFlags & 0x3L) != 0) {

            BitNumber.setTextIfChanged(this.validSinceTextView, indicatorWrapTrainNumberValue7);
            BitNumber.setTextIfChanged(this.validTillTextView, indicatorWrapTrainNumberValue6);
            BitNumber.setTextIfChanged(this.docTextView, indicatorWrapTrainNumberValue5);
            BitNumber.setTextIfChanged(this.titleTextView, indicatorWrapTrainNumberValue4);
            BitNumber.setTextIfChanged(this.subtitleTextView, indicatorWrapTrainNumberValue3);
            BitNumber.setTextIfChanged(this.dateTextView, indicatorWrapTrainNumberValue2);
            BitNumber.setTextIfChanged(this.timeTextView, indicatorWrapTrainNumberValue1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x2 is the only bit this class ever sets.
            mDirtyFlags = 0x2L;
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
