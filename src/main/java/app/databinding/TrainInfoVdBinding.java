package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.etd.evmerio.R;
import search.SearchViewModel;
import widgets.CardHeaderBinding;

public final class TrainInfoVdBinding extends TrainInfoCardBinding {
    /**
     * 20 slots, matching the count passed below. Slot 7 is the included header layout and slot 6
     * is the plain header.
     */
    public static final E9.w_2 includedLayouts = new E9.w_2(20);
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        includedLayouts.c(1, new int[]{7}, new int[]{R.layout.header_documentation_card_train_info_with_vd}, new String[]{"header_documentation_card_train_info_with_vd"});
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
        // bindHeader runs on the array before the private constructor reads any slot.
        this(view, bindHeader(S1.h_2.b0(view, 20, includedLayouts, viewIdToIndex)));
    }

    private TrainInfoVdBinding(View view, Object[] bindings) {
        // Slot 19 is the RecyclerView; slots 2 to 5 feed the four text views.
        super(null, view, (CardView) bindings[0], (DownloadStatusBinding) bindings[7], (RecyclerView) bindings[19], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        ((CardView) this.cardView).setTag(null);
        // The included header gets this binding as its Y only when present. U(), X(), Z() and d0
        // later call it without a null check.
        S1.h_2 includedHeader = this.includedHeader;
        if (includedHeader != null) {
            includedHeader.Y = this;
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.stationText.setTag(null);
        this.arrivalText.setTag(null);
        this.departureText.setTag(null);
        this.stayTimeText.setTag(null);
        e0(view);
        Z();
    }

    // Binds the plain header layout, whose binding object is not kept.
    private static Object[] bindHeader(Object[] bindings) {
        Object header = bindings[6];
        if (header != null) {
            CardHeaderBinding.bind((View) header);
        }
        return bindings;
    }

    @Override
    public final void U() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel item = this.item;
        // Mask 6 covers bit 2 from setItem and bit 4 from Z(), so either one rebinds the texts.
        long itemMask = flags & 6L;
        String destination = null;
        String via = null;
        String arrivTime = null;
        String departTime = null;
        // A null item leaves all four strings null. They are still pushed to the views, because
        // the mask test below is separate.
        if (itemMask != 0L && item != null) {
            departTime = item.formatDepartTime();
            arrivTime = item.formatArrivTime();
            via = item.via;
            destination = item.destination;
        }
        if (itemMask != 0L) {
            Hd.b_2.h0(this.stationText, destination);
            Hd.b_2.h0(this.arrivalText, departTime);
            Hd.b_2.h0(this.departureText, arrivTime);
            Hd.b_2.h0(this.stayTimeText, via);
        }
        (this.includedHeader).V();
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
            if (this.includedHeader.X()) {
                return true;
            }
        return false;
    }

    @Override
    public final void Z() {
        synchronized (this) {
           // Sets bit 4 alone. setItem adds bit 2 on top, and only U() clears the flags.
           this.dirtyFlags = 4L;
        }
        this.includedHeader.Z();
        c0();
    }

    @Override
    public final void d0(androidx.lifecycle.B owner) {
        // The owner is also forwarded to the included header, after this binding's own handling.
        super.d0(owner);
        (this.includedHeader).d0(owner);
    }

    @Override
    public final void setItem(SearchViewModel itemP) {
        this.item = itemP;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        N();
        c0();
    }

}
