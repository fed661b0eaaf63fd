/*
 * Binding for a static header row. Its 14 slots hold the root layout at 0 and thirteen id-only
 * views, none of which receives data. executeBindings only zeroes the flags, so a pass after
 * invalidateAll leaves the views as inflated and only ends the pending state.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final  class StationHeaderBindingImpl  extends StationHeaderBinding3 {

   public static final SparseIntArray sViewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      sViewIds.put(R.id.guideline_a, 1);
      sViewIds.put(R.id.guideline_b, 2);
      sViewIds.put(R.id.guideline_c, 3);
      sViewIds.put(R.id.guideline_d, 4);
      sViewIds.put(R.id.guideline_d2, 5);
      sViewIds.put(R.id.guideline_e, 6);
      sViewIds.put(R.id.tv_static_km_item_header_station_in_xml, 7);
      sViewIds.put(R.id.tv_static_stations_item_header_station_in_xml, 8);
      sViewIds.put(R.id.tv_static_cautions_item_header_station_in_xml, 9);
      sViewIds.put(R.id.tv_static_arrival_item_header_station_in_xml, 10);
      sViewIds.put(R.id.tv_static_departure_item_header_station_in_xml, 11);
      sViewIds.put(R.id.tv_static_speed_item_header_station_in_xml, 12);
      sViewIds.put(R.id.tv_static_stay_time_item_header_station_in_xml, 13);
   }

   public StationHeaderBindingImpl(int i, View view, Object obj) {
      // Forwards (i, view, obj) unchanged; StationHeaderBinding3 reorders them for
      // ViewDataBinding.
      super(i, view, obj);
   }



   @Override
   public final void executeBindings() {
      synchronized (this) {
         dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return dirtyFlags != 0;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1L;
      }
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

    public StationHeaderBindingImpl(View view) {
        this(view, mapBindings(null, view, 14, null, sViewIds));
    }

    private StationHeaderBindingImpl(View view, Object[] bindings) {
        // Passing 0 and null gives the superclass a null binding component and 0 local observable
        // fields.
        this(0, view, null);
        // -1 is replaced by 1 when invalidateAll runs below, so hasPendingBindings reports true
        // until the first pass clears it.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
