/*
 * Binds the sticky station header layout, which has no variables, so its only work is tracking a
 * dirty flag and tagging its views. The public constructor maps the view tree into 18 slots,
 * clears the root ConstraintLayout's tag and marks the binding dirty. executeBindings then only
 * clears the flag, after which hasPendingBindings reports false until invalidateAll runs again.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class StationHeaderBinding8 extends StationHeaderBindingBase {
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0, which is absent
   * here, is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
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

  public StationHeaderBinding8(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x1 is the only bit this binding ever sets.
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
      // No view takes a value, so executing only consumes the pending flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public StationHeaderBinding8(View view) {
        // 18 is the slot count, one more than 17, the highest index in sViewsWithIds.
        this(view, mapBindings(null, view, 18, null, sViewsWithIds));
    }

    private StationHeaderBinding8(View view, Object[] bindings) {
        this(0, view, null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
