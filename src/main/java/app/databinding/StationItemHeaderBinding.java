/*
 * Binds the sticky header row, whose views are all static, so binding only tracks whether a pass
 * is pending. The public View constructor maps 16 slots, and the private one then tags the root
 * and invalidates. executeBindings just clears the flag and writes no view.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class StationItemHeaderBinding extends StationHeaderBaseBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 15; slot 0 is the root ConstraintLayout, hence 16 in mapBindings.
    sViewsWithIds.put(R.id.guideline_b, 1);
    sViewsWithIds.put(R.id.guideline_c, 2);
    sViewsWithIds.put(R.id.guideline_c2, 3);
    sViewsWithIds.put(R.id.guideline_d, 4);
    sViewsWithIds.put(R.id.guideline_d2, 5);
    sViewsWithIds.put(R.id.guideline_e, 6);
    sViewsWithIds.put(R.id.guideline_f, 7);
    sViewsWithIds.put(R.id.tv_static_stations_item_header_station_in_xml, 8);
    sViewsWithIds.put(R.id.tv_static_cautions_item_header_station_in_xml, 9);
    sViewsWithIds.put(R.id.tv_static_rail_item_header_station_in_xml, 10);
    sViewsWithIds.put(R.id.tv_static_arrival_item_header_station_in_xml, 11);
    sViewsWithIds.put(R.id.tv_static_stay_time_item_header_station_in_xml, 12);
    sViewsWithIds.put(R.id.tv_static_departure_item_header_station_in_xml, 13);
    sViewsWithIds.put(R.id.tv_static_speed_item_header_station_in_xml, 14);
    sViewsWithIds.put(R.id.tv_static_train_item_header_station_in_xml, 15);
  }

  public long mDirtyFlags;

  public StationItemHeaderBinding(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public StationItemHeaderBinding(View view) {
        // The array is built as a call argument because a call to another constructor must be the
        // first statement, so no statement can run before it.
        this(view, mapBindings(null, view, 16, null, sViewsWithIds));
    }

    private StationItemHeaderBinding(View view, Object[] bindings) {
        // Zero local fields and no binding component.
        this(0, view, null);
        // Set to all bits here, then replaced by 1 in the invalidateAll call below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can find the binding from the view.
        setRootTag(view);
        invalidateAll();
    }
}
