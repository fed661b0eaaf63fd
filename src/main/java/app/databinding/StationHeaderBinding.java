/*
 * Binding for a current-station header made of an image and four labels. Built from a view, it
 * maps the layout into ten slots and hands the image and labels, taken from fixed slots, to
 * StatusLabelsBinding. It clears their tags, registers itself on the root and schedules a rebind.
 * Whenever bit 1 or 2 is dirty, executeBindings calls the night-pictogram and text helpers with
 * null, because no variable exists to supply other values.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.numeric.BitNumber;
import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;

public final class StationHeaderBinding extends StatusLabelsBinding {
    
    public long dirtyFlags;
    
    public static final SparseIntArray STATION_VIEW_IDS = new SparseIntArray();
    
    static {
        // The four header images take slots 6 to 9; slots 0 to 5 hold the root layout and the five
        // views given to the superclass.
        STATION_VIEW_IDS.put(R.id.iv_static_current_station_header_a, 6);
        STATION_VIEW_IDS.put(R.id.iv_static_current_station_header_b, 7);
        STATION_VIEW_IDS.put(R.id.imageView5, 8);
        STATION_VIEW_IDS.put(R.id.imageView6, 9);
    }
    
    public StationHeaderBinding(Object references, View root, 
                                View divider, TextView labelA, 
                                TextView labelB, TextView labelC, 
                                TextView labelD) {
        super(references, root, divider, labelA, labelB, labelC, labelD);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll that arrives during the
            // updates below sets a fresh bit for another pass instead of being wiped.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 3 covers bits 1 and 2. After invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // block runs.
        if ((flags & 3L) != 0L) {
            RowViewBindings.setNightPictogram((ImageView) mDivider, null);
            BitNumber.setTextIfChanged(mLabelA, null);
            BitNumber.setTextIfChanged(mLabelB, null);
            BitNumber.setTextIfChanged(mLabelC, null);
            BitNumber.setTextIfChanged(mLabelD, null);
        }
    }

    public StationHeaderBinding(View view) {
        // Ten slots, from 0 (root) to 9, the highest index in STATION_VIEW_IDS.
        this(view, mapBindings(null, view, 10, null, STATION_VIEW_IDS));
    }

    private StationHeaderBinding(View view, Object[] bindings) {
        // Slots are not in argument order: slot 4 is the image passed as divider, and labels A to
        // D come from slots 2, 5, 1 and 3.
        this(null, view, ((ImageView) bindings[4]), ((TextView) bindings[2]), ((TextView) bindings[5]), ((TextView) bindings[1]), ((TextView) bindings[3]));
        // invalidateAll below overwrites this with 2.
        this.dirtyFlags = -1L;
        ((ImageView) ((ImageView) bindings[4])).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[5]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
