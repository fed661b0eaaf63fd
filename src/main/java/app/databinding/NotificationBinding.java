/*
 * Binds the notification panel. The one-argument constructor maps five slots, with slots 1 to 4
 * found by id as the title text, open button, new-timetable button and close button. It passes
 * them to the base in close, open, new, title order. No variables exist, so executeBindings only
 * clears the dirty flags, which report pending work between invalidateAll and the next rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cz.melterel.etd.evmerio.R;

public final class NotificationBinding extends NotificationButtonsBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0. hasPendingBindings() stays false until Z() sets bit 0x1.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.textView5, 1);
      sViewsWithIds.put(R.id.btnOpenZobActivity, 2);
      sViewsWithIds.put(R.id.btnNewTjr, 3);
      sViewsWithIds.put(R.id.btnCloseNotification, 4);
   }

   public NotificationBinding(Object bindingComponent, View root, ImageButton closeButton, Button openButton, Button newTrainButton, TextView titleText) {
      // Used directly, this constructor leaves the flags at 0 and schedules no rebind.
      super(bindingComponent, root, closeButton, openButton, newTrainButton, titleText);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
         this.mDirtyFlags = 1L;
      }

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

   public NotificationBinding(View root) {
      this(root, mapBindings(null, root, 5, null, sViewsWithIds));
   }

   private NotificationBinding(View root, Object[] bindings) {
      // The argument order differs from the slot order: slot 4 becomes the close button and slot 1
      // the title text.
      this(null, root, (ImageButton) bindings[4], (Button) bindings[2], (Button) bindings[3], (TextView) bindings[1]);
      // -1 keeps hasPendingBindings true until invalidateAll sets the value to 1.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
   }
}
