/*
 * Binds a list item with a number and two static texts; with no expressions to bind, its methods
 * only manage the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class ZobItemBinding extends GarteTorTestBinding {

    /**
     * Ids for slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero; in this class only invalidateAll sets it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvnum_zob_item, 1);
        sViewsWithIds.put(R.id.tvstatictext_zob_item, 2);
        sViewsWithIds.put(R.id.tvstext_zob_item, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // Setting bit 1 keeps hasPendingBindings true until the next executeBindings clears
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ZobItemBinding(int localFieldCount, View root, Object exLandProgressLabel) {
        super(localFieldCount, root, exLandProgressLabel);
    }
}
