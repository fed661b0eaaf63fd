/*
 * Fills a card's four text views from a TrainInfo and binds the included train header once, while
 * the views are mapped. setInfo stores the item, sets bit 1 and requests a rebind; invalidateAll
 * sets bit 2; executeBindings clears the flags and, when either bit is set, writes all four texts
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBindingBase;
import app.evmerio.TrainInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cz.melterel.etd.evmerio.R;

public final class CardHeaderBinding extends BaseCardTextBinding {

    /**
     * Slots 6 to 15 of the 16-slot array; the constructor reads only slots 0 to 5, and mapViews
     * reads slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.textView21, 7);
        sViewsWithIds.put(R.id.guideline18, 8);
        sViewsWithIds.put(R.id.textView16, 9);
        sViewsWithIds.put(R.id.textView18, 10);
        sViewsWithIds.put(R.id.textView20, 11);
        sViewsWithIds.put(R.id.guideline19, 12);
        sViewsWithIds.put(R.id.guideline20, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.divider3, 15);
    }

    public CardHeaderBinding(View root) {
        this(root, mapViews(root));
    }

    /**
     * The ConstraintLayout in slot 1 only has its tag cleared and is not kept in a field.
     */
    private CardHeaderBinding(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[0], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[4]);
        cardRoot.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        titleView.setTag(null);
        valueView.setTag(null);
        subtitleView.setTag(null);
        unitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Maps the views and binds the included header before the super constructor runs.
    private static Object[] mapViews(View root) {
        // 16 slots: the largest slot in sViewsWithIds, 15, plus one.
        Object[] bindings = ViewDataBindingBase.mapBindings(root, 16, null, sViewsWithIds);
        Object header = bindings[6];
        if (header != null) {
            // The binding returned for the header is not stored in this class.
            TrainCardHeaderBinding.bind((View) header);
        }
        return bindings;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrainInfo item = this.item;
        // Bit 1 comes from setInfo and bit 2 from invalidateAll; mask 3 catches either, so flags
        // of 2 after construction rebind all four texts from the current item.
        long itemDirty = dirtyFlags & 3L;
        String itemSubValue;
        String itemValue;
        String itemUnit;
        String itemTitle;
        // A null item sets all four texts to null rather than leaving old values on screen.
        if (itemDirty != 0L && item != null) {
            itemSubValue = item.formatArrivTime();
            itemValue = item.formatDepartTime();
            itemUnit = item.getDestination();
            itemTitle = item.getVia();
        } else {
            itemSubValue = null;
            itemValue = null;
            itemUnit = null;
            itemTitle = null;
        }
        if (itemDirty != 0L) {
            // The content does not follow the field names: titleView gets getVia, valueView the
            // departure time, subtitleView the arrival time and unitView the destination.
            TextViewBindingAdapter.setText(titleView, itemTitle);
            TextViewBindingAdapter.setText(valueView, itemValue);
            TextViewBindingAdapter.setText(subtitleView, itemSubValue);
            TextViewBindingAdapter.setText(unitView, itemUnit);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only bit 2 is enough, because executeBindings treats bits 1 and 2 alike.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setInfo(TrainInfo info) {
        this.item = info;
        synchronized (this) {
            // Bit 1 is ORed in, so a full invalidate that has not run yet is kept; notifyChange
            // runs before the rebind request.
            mDirtyFlags |= 1L;
        }
        notifyChange();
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
