/*
 * Concrete binding for a train card layout: it maps seventeen view slots, binds the nested header
 * layout, clears the tags of the bound views and then renders once. No variables are bound, so
 * each render started by invalidateAll writes null into the four labels. setVariable and
 * onFieldChange report that nothing was handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.melterel.etd.evmerio.R;
import databinding.ViewDataBindingBase;
import app.numeric.BitNumber;

public final class CardDetailBinding extends StatusLabelsBaseBinding {
    /**
     * Slot indexes 6 to 16 keyed by layout id; the constructor also reads slots 0 to 5, which this
     * table does not list.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll, called from the constructor, replaces it with 2
     * before the first render.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.header, 6);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.fbOpenZob, 7);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.textView21, 8);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.guideline18, 9);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.textView16, 10);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.textView18, 11);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.textView20, 12);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.guideline19, 13);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.guideline20, 14);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.divider, 15);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.divider3, 16);
    }

    public CardDetailBinding(View root) {
        // 17 is the slot count, indexes 0 to 16, which matches the highest index in viewsWithIds.
        this(root, mapBindings(null, root,
                17,
                null,
                viewsWithIds));
    }

    private CardDetailBinding(View root, Object[] bindings) {
        // Slot 0 is the card itself; slots 5, 3, 2 and 4 are passed as the four text views, in
        // that order.
        super(
                null, root,
                ((CardView) bindings[0]),
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        CardView card = (CardView) bindings[0];
        View divider = (View) bindings[15];
        View divider3 = (View) bindings[16];
        FloatingActionButton openZobButton = (FloatingActionButton) bindings[7];
        Guideline guideline18 = (Guideline) bindings[9];
        Guideline guideline19 = (Guideline) bindings[13];
        Guideline guideline20 = (Guideline) bindings[14];
        Object header = bindings[6];
        // The header slot is null when no view with that id was found, and then it is skipped; the
        // binding returned by bind is not stored.
        if (header != null) {
            TrainCardHeaderBinding.bind((View) header);
        }
        TextView textView16 = (TextView) bindings[10];
        TextView textView18 = (TextView) bindings[11];
        TextView textView20 = (TextView) bindings[12];
        TextView textView21 = (TextView) bindings[8];
        ((CardView) this.mDivider).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        // Clears the tags of the four labels once they have been mapped.
        this.mLabelA.setTag((Object) null);
        this.mLabelB.setTag((Object) null);
        this.mLabelC.setTag((Object) null);
        this.mLabelD.setTag((Object) null);
        this.setRootTag(root);
        // invalidateAll sets the flags and then calls executePendingBindings, so the first render
        // is requested before the constructor returns.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and reset inside the lock, so a change that arrives while rendering
        // sets new bits for a later pass instead of being wiped.
        long dirtyFlagsCopy = 0L;

        synchronized(this) {
            dirtyFlagsCopy = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Mask 3 covers bits 1 and 2; invalidateAll stores 2, and 2 & 3 = 2 is nonzero, so the
        // labels are written.
        if ((dirtyFlagsCopy & 3L) != 0L) {
            // No data is bound here, so each of the four labels receives null.
            BitNumber.setTextIfChanged(this.mLabelA, null);
            BitNumber.setTextIfChanged(this.mLabelB, null);
            BitNumber.setTextIfChanged(this.mLabelC, null);
            BitNumber.setTextIfChanged(this.mLabelD, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flags are -1, until executeBindings resets them to
            // 0, and again after each invalidateAll until the next render.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so any earlier bits are replaced by 2, which the mask of 3
            // in executeBindings still accepts.
            this.mDirtyFlags = 2L;
        }

        this.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never leads to a rebind.
        return false;
    }
}
