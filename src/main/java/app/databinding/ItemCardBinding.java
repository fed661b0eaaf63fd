/*
 * Concrete binding for a train list card that shows a TrainInfo's via text, departure time,
 * arrival time and destination in four text views. setInfo stores the item, sets dirty bit 1 and
 * asks for an immediate render; invalidateAll sets bit 2. executeBindings copies and clears the
 * flags under the lock, reads the item's four strings when either bit is set, and writes them out
 * through BitNumber.setTextIfChanged, passing nulls when the item is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cz.melterel.etd.evmerio.R;
import databinding.ViewDataBindingBase;
import app.numeric.BitNumber;
import app.evmerio.TrainInfo;

public final class ItemCardBinding extends BaseCardTextBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        ItemCardBinding.viewsWithIds.put(R.id.header, 6);
        ItemCardBinding.viewsWithIds.put(R.id.textView21, 7);
        ItemCardBinding.viewsWithIds.put(R.id.guideline18, 8);
        ItemCardBinding.viewsWithIds.put(R.id.textView16, 9);
        ItemCardBinding.viewsWithIds.put(R.id.textView18, 10);
        ItemCardBinding.viewsWithIds.put(R.id.textView20, 11);
        ItemCardBinding.viewsWithIds.put(R.id.guideline19, 12);
        ItemCardBinding.viewsWithIds.put(R.id.guideline20, 13);
        ItemCardBinding.viewsWithIds.put(R.id.divider, 14);
        ItemCardBinding.viewsWithIds.put(R.id.divider2, 15);
        ItemCardBinding.viewsWithIds.put(R.id.divider3, 16);
        ItemCardBinding.viewsWithIds.put(R.id.divider4, 17);
    }

    public ItemCardBinding(final View root) {
        // 18 slots, indexes 0 to 17; viewsWithIds covers 6 to 17 and the constructor reads 0 to 5
        // as well.
        this(root, mapBindings(null, root, 18, null, ItemCardBinding.viewsWithIds));
    }

    private ItemCardBinding(final View root, Object[] mapBindings) {
        // Slot 0 becomes cardRoot; slots 5, 3, 2 and 4 become titleView, valueView, subtitleView
        // and unitView.
        super(null, root, ((CardView) mapBindings[0]), (TextView) mapBindings[5], (TextView) mapBindings[3], (TextView) mapBindings[2], (TextView) mapBindings[4]);
        final CardView card = (CardView) mapBindings[0];
        final View divider = (View) mapBindings[14];
        final View divider2 = (View) mapBindings[15];
        final View divider3 = (View) mapBindings[16];
        final View divider4 = (View) mapBindings[17];
        final Guideline guideline18 = (Guideline) mapBindings[8];
        final Guideline guideline19 = (Guideline) mapBindings[12];
        final Guideline guideline20 = (Guideline) mapBindings[13];
        final Object header = mapBindings[6];
        // A missing header slot is skipped; when the header is found, the binding returned by bind
        // is not kept.
        if (header != null) {
            TrainCardHeaderBinding.bind((View) header);
        }
        final TextView textView16 = (TextView) mapBindings[9];
        final TextView textView18 = (TextView) mapBindings[10];
        final TextView textView20 = (TextView) mapBindings[11];
        final TextView textView21 = (TextView) mapBindings[7];
        // Clears the tags of the card and its four text views after mapBindings has located them.
        this.cardRoot.setTag(null);
        ((ConstraintLayout) mapBindings[1]).setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        this.unitView.setTag(null);
        this.setRootTag(root);
        // Runs the first render before the constructor returns; item is still null at that point,
        // so all four views receive null.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen together inside the lock, so a setInfo call made
            // during rendering sets bit 1 again and triggers another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The field is read once into a local, so one pass uses one item even if setInfo replaces
        // it meanwhile.
        final TrainInfo item = this.item;
        String formatTime = null;
        String formatTime2 = null;
        String destination = null;
        String via = null;
        // Keeps bit 1 (setInfo) and bit 2 (invalidateAll); for example flags 3 gives 3 & 3 = 3,
        // which is nonzero, so the views are refreshed.
        final long mDirtyFlags2 = mDirtyFlags & 0x3L;
        // A null item leaves all four strings null, and the views are then written with null
        // rather than skipped.
        if (mDirtyFlags2 != 0x0L && item != null) {
            formatTime = item.formatDepartTime();
            formatTime2 = item.formatArrivTime();
            destination = item.getDestination();
            via = item.getVia();
        }
        if (mDirtyFlags2 != 0x0L) {
            // via goes to titleView, the departure time to valueView, the arrival time to
            // subtitleView and the destination to unitView.
            BitNumber.setTextIfChanged(this.titleView, via);
            BitNumber.setTextIfChanged(this.valueView, formatTime);
            BitNumber.setTextIfChanged(this.subtitleView, formatTime2);
            BitNumber.setTextIfChanged(this.unitView, destination);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while either flag bit, or the initial -1, is still pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 from setInfo is dropped, but bit 2 alone
            // still makes executeBindings read the current item.
            this.mDirtyFlags = 2L;
        }
        this.executePendingBindings();
    }

    @Override
    public final void setInfo(final TrainInfo item) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.item = item;
        synchronized (this) {
            // ORs in bit 1 so that a pending bit 2 from invalidateAll is kept.
            this.mDirtyFlags |= 0x1L;
        }
        // Requests a rebind and then calls executePendingBindings straight away instead of
        // waiting.
        this.requestRebind();
        this.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; the item is set only through setInfo.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so its later changes reach the views only through another
        // setInfo call.
        return false;
    }
}
