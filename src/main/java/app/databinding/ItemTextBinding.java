/*
 * Binds a one-text list item whose station name view is held by the base. The one-argument
 * constructor maps a three-slot array: slot 0 is the LinearLayout root, slot 1 is the name view
 * and slot 2 is textView88 by id. It then clears the tags and invalidates. updateStationViews sets
 * bit 0x1, invalidateAll sets bit 0x2, and either bit makes executeBindings hand null text to the
 * name view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.numeric.BitNumber;
import cz.melterel.etd.evmerio.R;

public final class ItemTextBinding extends NextStationHeaderBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * It is 0 after the three-argument constructor alone; only the one-argument path sets -1 and
    * then invalidates.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.textView88, 2);
   }

   public ItemTextBinding(Object bindingComponent, View root, TextView stationNameTextView) {
      super(bindingComponent, root, stationNameTextView);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Example: with clean flags, updateStationViews gives 1, and 1 & 3 = 1, so the name view is
      // reset and the flags return to 0.
      if ((dirtyFlags & 3L) != 0L) {
         BitNumber.setTextIfChanged(this.stationNameTextView, null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void updateStationViews() {
      synchronized (this) {
         // The bit is ORed into the flags so that a pending 0x2 from invalidateAll is not lost.
         this.mDirtyFlags |= 1L;
      }

      this.notifyChange();
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

   public ItemTextBinding(View root) {
      this(root, mapBindings(null, root, 3, null, sViewsWithIds));
   }

   private ItemTextBinding(View root, Object[] bindings) {
      this(null, root, (TextView) bindings[1]);
      // -1 keeps hasPendingBindings true until invalidateAll sets the value to 2.
      this.mDirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag(null);
      this.stationNameTextView.setTag(null);
      setRootTag(root);
      invalidateAll();
   }
}
