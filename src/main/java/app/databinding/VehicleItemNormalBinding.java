/*
 * Writes the series, vehicle type, regime and vehicle number of a VvVehicleInfo into the row's
 * labels. This happens whenever a pass runs with bit 1 or bit 2 set. invalidateAll sets bit 2 and
 * requests a rebind. The pass reads and clears the flags under the lock, then updates each label
 * through BitNumber.setTextIfChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.numeric.BitNumber;
import app.vv.ui.VvVehicleInfo;
import cz.melterel.etd.evmerio.R;

public final class VehicleItemNormalBinding extends VehicleItemBinding2 {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts at 0, so nothing is pending until invalidateAll is called.
    */
   public long mDirtyFlags;
   static {
      sViewsWithIds = new SparseIntArray();
      // Maps these ids to slots 5 to 10, while the constructor below receives its views already
      // found.
      sViewsWithIds.put(R.id.tv_vehicle_vv_item_list_normal, 5);
      sViewsWithIds.put(R.id.guideline_5_percent_vv_item_list_normal, 6);
      sViewsWithIds.put(R.id.guideline_20_percent_vv_item_list_normal, 7);
      sViewsWithIds.put(R.id.guideline_35_percent_vv_item_list_normal, 8);
      sViewsWithIds.put(R.id.guideline_60_percent_vv_item_list_normal, 9);
      sViewsWithIds.put(R.id.guideline_85_percent_vv_item_list_normal, 10);
   }

   public VehicleItemNormalBinding(Object component, View root, ConstraintLayout rootLayout, TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth) {
      super(component, root, rootLayout, labelFirst, labelSecond, labelThird, labelFourth, labelFifth);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Reading and clearing under the lock means a bit set during the pass is left for the
         // next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      VvVehicleInfo item = this.item;
      String regime = null;
      String series = null;
      String vehicleNumber = null;
      String vehicleType = null;
      // Mask 3 accepts either bit. With a null item all four strings stay null and are still
      // passed to setTextIfChanged.
      if ((dirtyFlags & 3L) != 0L && item != null) {
         vehicleType = item.vehicleType;
         regime = item.regime;
         series = item.series;
         vehicleNumber = item.vehicleNumber;
      }

      if ((dirtyFlags & 3L) != 0L) {
         // Series goes to labelFirst, vehicle type to labelSecond, regime to labelThird and
         // vehicle number to labelFifth.
         BitNumber.setTextIfChanged(this.labelFirst, series);
         BitNumber.setTextIfChanged(this.labelSecond, vehicleType);
         BitNumber.setTextIfChanged(this.labelThird, regime);
         BitNumber.setTextIfChanged(this.labelFifth, vehicleNumber);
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
         // Setting 2 passes the mask 3 check in executeBindings, so the next pass rewrites all
         // four labels.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item is set through the inherited field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }
}
