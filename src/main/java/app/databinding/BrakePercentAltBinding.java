/*
 * Binds a brake-percentage row to a BrakePercent model. The constructor takes its views from the
 * slots that mapBindings fills, clears their tags and queues a first pass. setViewModel stores the
 * model and raises a dirty bit. executeBindings then takes and clears the bits under the lock and
 * writes the missed, needed and real values into the three value text views through
 * RowViewBindings.setValueText. The dirty bits are the only state that the setters and the binding
 * pass share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.stations.RowViewBindings;
import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;
import zob.data.BrakePercent;
import zob.data.TextValue;

public final class BrakePercentAltBinding extends BaseBrakePercentBinding {
   /**
    * Slots 4 to 8 are filled from these ids. The constructor reads slots 0 to 8, which is why
    * mapBindings is asked for 9 entries.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bit 1 marks a new view model and bit 2 marks a full invalidation. Starting at -1 sets every
    * bit; the constructor's invalidateAll then narrows the value to 2.
    */
   public long mDirtyFlags = -1L;
   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.divider31, 4);
      sViewsWithIds.put(R.id.divider32, 5);
      sViewsWithIds.put(R.id.tv_static_brake_percent_real, 6);
      sViewsWithIds.put(R.id.tv_static_brake_percent_need, 7);
      sViewsWithIds.put(R.id.tv_static_brake_percent_miss, 8);
   }

   public BrakePercentAltBinding(View root) {
      this(root, mapBindings(null, root, 9, null, sViewsWithIds));
   }

   private BrakePercentAltBinding(View root, Object[] objects) {
      // Slot 3 goes to textFirst, slot 2 to textSecond and slot 1 to textThird. So textFirst shows
      // the miss value, textSecond the need value and textThird the real value.
      super(null, root, ((TextView)objects[3]), ((TextView)objects[2]), ((TextView)objects[1]));
      View divider31 = (View)objects[4];
      View divider32 = (View)objects[5];
      TextView tvBrakePercentMiss = (TextView)objects[3];
      TextView tvBrakePercentNeed = (TextView)objects[2];
      TextView tvBrakePercentReal = (TextView)objects[1];
      TextView tvStaticMiss = (TextView)objects[8];
      TextView tvStaticNeed = (TextView)objects[7];
      TextView tvStaticReal = (TextView)objects[6];
      ((ConstraintLayout)objects[0]).setTag(null);
      this.textFirst.setTag(null);
      this.textSecond.setTag(null);
      this.textThird.setTag(null);
      // setRootTag links the root view to this binding, and invalidateAll then queues the first
      // pass.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are read and reset in one locked step. A setter that runs during this pass sets
      // its bit for the next pass instead of having it wiped.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      BrakePercent viewModel = this.viewModel;
      // Mask 3 covers both bits. After setViewModel alone the flags are 1, after invalidateAll
      // they are 2, and either gives a non-zero result.
      long viewModelDirty = dirtyFlags & 3L;
      TextValue missing;
      TextValue real;
      TextValue needed;
      // With no model the three values stay null but are still pushed to the views, so a pass
      // after setViewModel(null) hands setValueText null for each text.
      if (viewModelDirty != 0L && viewModel != null) {
         missing = viewModel.missedBrake;
         real = viewModel.realBrake;
         needed = viewModel.needBrake;
      } else {
         missing = null;
         real = null;
         needed = null;
      }

      if (viewModelDirty != 0L) {
         RowViewBindings.setValueText(this.textFirst, missing);
         RowViewBindings.setValueText(this.textSecond, needed);
         RowViewBindings.setValueText(this.textThird, real);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This is an assignment, not an OR, so it replaces a pending model bit. A full pass still
         // follows because mask 3 includes bit 2.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void setViewModel(BrakePercent viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // The OR keeps any pending invalidation bit. notifyChange informs observers of this
         // binding, and requestRebind schedules executeBindings.
         this.mDirtyFlags |= 1L;
      }

      this.notifyChange();
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id and every call returns false, so the model has to be set
        // through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever triggers a rebind here.
        return false;
    }
}
