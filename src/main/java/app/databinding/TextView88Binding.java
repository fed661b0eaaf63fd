/*
 * Binds a small layout with one station name text view and keeps no data of its own.
 * updateStationViews ORs in bit 0x1 and invalidateAll assigns bit 0x2, and each is followed by
 * requestRebind. executeBindings clears the flags and writes the text view when either bit is set,
 * because its mask 0x3 covers both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.numeric.BitNumber;

import cz.melterel.etd.evmerio.R;

public final class TextView88Binding extends NextStationHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textView88 takes slot 2 of the three-slot array. Slot 0 is the LinearLayout root and
        // slot 1 is the station name view passed to the base.
        sViewsWithIds.put(R.id.textView88, 2);
    }
    public long mDirtyFlags;

    public TextView88Binding(Object bindingComponent, View root, TextView textView88) {
        super(bindingComponent, root, textView88);

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock, so a concurrent updateStationViews marks
        // the binding again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stationName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            BitNumber.setTextIfChanged(this.stationNameTextView, stationName);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final void updateStationViews() {
        synchronized (this) {
            // ORing rather than assigning keeps a pending invalidateAll bit, so one rebind serves
            // both requests.
            mDirtyFlags |= 0x1L;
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

   public TextView88Binding(View root) {
      this(root, mapBindings(null, root, 3, null, sViewsWithIds));
   }

   private TextView88Binding(View root, Object[] bindings) {
      this(null, root, (TextView) bindings[1]);
      // Replaced with 0x2 by invalidateAll at the end of the constructor.
      this.mDirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag(null);
      this.stationNameTextView.setTag(null);
      setRootTag(root);
      invalidateAll();
   }
}
