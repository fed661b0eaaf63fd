/*
 * Binds the static timetable header row, whose eight guidelines and nine column titles have ids
 * but no fields. The one-argument constructor maps an 18-slot array, with slots 1 to 17 by id and
 * slot 0 as the root ConstraintLayout. It then calls the three-argument constructor with 0 and a
 * null component, clears the root's tag and invalidates. executeBindings only clears the dirty
 * flags, since nothing here changes at run time.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class StationHeaderBinding4 extends ListItemBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0. hasPendingBindings() reports false until Z() sets bit 0x1.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.guideline_a, 1);
      sViewsWithIds.put(R.id.guideline_b, 2);
      sViewsWithIds.put(R.id.guideline_c, 3);
      sViewsWithIds.put(R.id.guideline_c2, 4);
      sViewsWithIds.put(R.id.guideline_d, 5);
      sViewsWithIds.put(R.id.guideline_d2, 6);
      sViewsWithIds.put(R.id.guideline_e, 7);
      sViewsWithIds.put(R.id.guideline_f, 8);
      sViewsWithIds.put(R.id.tv_static_km_item_header_station_in_xml, 9);
      sViewsWithIds.put(R.id.tv_static_stations_item_header_station_in_xml, 10);
      sViewsWithIds.put(R.id.tv_static_cautions_item_header_station_in_xml, 11);
      sViewsWithIds.put(R.id.tv_static_rail_item_header_station_in_xml, 12);
      sViewsWithIds.put(R.id.tv_static_arrival_item_header_station_in_xml, 13);
      sViewsWithIds.put(R.id.tv_static_stay_time_item_header_station_in_xml, 14);
      sViewsWithIds.put(R.id.tv_static_departure_item_header_station_in_xml, 15);
      sViewsWithIds.put(R.id.tv_static_speed_item_header_station_in_xml, 16);
      sViewsWithIds.put(R.id.tv_static_train_item_header_station_in_xml, 17);
   }

   public StationHeaderBinding4(int localFieldCount, View root, Object bindingComponent) {
      // Called directly, this constructor leaves the flags at 0 and schedules no rebind, so
      // hasPendingBindings is false.
      super(localFieldCount, root, bindingComponent);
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

    public StationHeaderBinding4(View view) {
        // 18 slots cover the root at index 0 and the 17 id entries at indices 1 to 17.
        this(view, mapBindings(null, view, 18, null, sViewsWithIds));
    }

    private StationHeaderBinding4(View view, Object[] bindings) {
        this(0, view, null);
        // Example: -1 here, then invalidateAll gives 1; hasPendingBindings is true until
        // executeBindings resets the flags to 0.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
