/*
 * Binds a train info card. The constructor maps twenty slots and binds the plain header in slot 6
 * without keeping it. It passes the card, the included download status header from slot 7 and four
 * text views to the superclass, then registers the included header as a contained binding.
 * setItem() stores a TrainInfo and marks bit 2. executeBindings() then writes the item's
 * destination, times and via text to the four views and runs the included header's pending
 * bindings. invalidateAll() and setLifecycleOwner() also reach the included header.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.etd.evmerio.R;
import app.evmerio.TrainInfo;

public final class TrainInfoVdBinding extends TrainInfoCardBinding {
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(20);
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        // The include sits in slot 1, the ConstraintLayout, and fills slot 7 with the download
        // status header binding.
        includedLayouts.setIncludes(1, new String[]{"header_documentation_card_train_info_with_vd"}, new int[]{7}, new int[]{R.layout.header_documentation_card_train_info_with_vd});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.header, 6);
        viewIdToIndex.put(R.id.textView21, 8);
        viewIdToIndex.put(R.id.guideline18, 9);
        viewIdToIndex.put(R.id.textView16, 10);
        viewIdToIndex.put(R.id.textView18, 11);
        viewIdToIndex.put(R.id.textView20, 12);
        viewIdToIndex.put(R.id.guideline19, 13);
        viewIdToIndex.put(R.id.guideline20, 14);
        viewIdToIndex.put(R.id.divider, 15);
        viewIdToIndex.put(R.id.divider2, 16);
        viewIdToIndex.put(R.id.divider3, 17);
        viewIdToIndex.put(R.id.divider4, 18);
        viewIdToIndex.put(R.id.rv_vd, 19);
    }

    public TrainInfoVdBinding(View view) {
        // The header in slot 6 is bound before the private constructor reads the array.
        this(view, bindHeader(mapBindings(null, view, 20, includedLayouts, viewIdToIndex)));
    }

    private TrainInfoVdBinding(View view, Object[] bindings) {
        // Slot 5 becomes stationText, slot 3 arrivalText, slot 2 departureText and slot 4
        // stayTimeText. Slot 19 is the RecyclerView argument.
        super(null, view, (CardView) bindings[0], (DownloadStatusBinding) bindings[7], (RecyclerView) bindings[19], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        ((CardView) this.cardView).setTag(null);
        // The included header gets this binding as its Y only when present. U(), hasPendingBindings(), Z() and d0
        // later call it without a null check.
        ViewDataBinding includedHeader = this.includedHeader;
        if (includedHeader != null) {
            setContainedBinding(includedHeader);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.stationText.setTag(null);
        this.arrivalText.setTag(null);
        this.departureText.setTag(null);
        this.stayTimeText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Binds the plain header layout, whose binding object is not kept.
    private static Object[] bindHeader(Object[] bindings) {
        Object header = bindings[6];
        if (header != null) {
            TrainCardHeaderBinding.bind((View) header);
        }
        return bindings;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrainInfo item = this.item;
        // Mask 6 covers bit 2 from setItem() and bit 4 from invalidateAll(). For example, after
        // setItem() alone, 2 & 6 = 2, so the texts are refreshed.
        long itemMask = flags & 6L;
        String destination = null;
        String via = null;
        String arrivTime = null;
        String departTime = null;
        // With a null item the strings stay null, and the block below still runs and empties the
        // four views.
        if (itemMask != 0L && item != null) {
            departTime = item.formatDepartTime();
            arrivTime = item.formatArrivTime();
            via = item.getVia();
            destination = item.getDestination();
        }
        if (itemMask != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationText, destination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalText, arrivTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureText, departTime);
            // stayTimeText receives the via text from the item, not a time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stayTimeText, via);
        }
        (this.includedHeader).executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
            // Pending work in the included header also counts as pending for this card.
            if (this.includedHeader.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
           // 4 falls in the item mask, so the next pass rewrites all four texts even when no item
           // has been set.
           this.dirtyFlags = 4L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The owner is passed on to the included header as well, so both bindings observe the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        (this.includedHeader).setLifecycleOwner(owner);
    }

    @Override
    public final void setItem(TrainInfo itemP) {
        // The item is stored before bit 2 is set, so the next executeBindings() reads the new
        // item.
        this.item = itemP;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This card declares no variables by id, so every id is rejected; the item is set only
        // through setItem().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
