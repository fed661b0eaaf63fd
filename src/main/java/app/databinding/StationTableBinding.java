/*
 * Binds the station table header layout, which carries no data. sViewsWithIds gives the guideline
 * and static label ids slots 1 to 13 of a 14-slot array, but only the root ConstraintLayout in
 * slot 0 is used. The dirty flag only tracks whether a rebind is pending: invalidateAll sets 0x1,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class StationTableBinding extends StationTableBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_a, 1);
        sViewsWithIds.put(R.id.guideline_b, 2);
        sViewsWithIds.put(R.id.guideline_c, 3);
        sViewsWithIds.put(R.id.guideline_d, 4);
        sViewsWithIds.put(R.id.guideline_d2, 5);
        sViewsWithIds.put(R.id.guideline_e, 6);
        sViewsWithIds.put(R.id.tv_static_km_item_header_station_in_xml, 7);
        sViewsWithIds.put(R.id.tv_static_stations_item_header_station_in_xml, 8);
        sViewsWithIds.put(R.id.tv_static_cautions_item_header_station_in_xml, 9);
        sViewsWithIds.put(R.id.tv_static_arrival_item_header_station_in_xml, 10);
        sViewsWithIds.put(R.id.tv_static_departure_item_header_station_in_xml, 11);
        sViewsWithIds.put(R.id.tv_static_stay_time_item_header_station_in_xml, 12);
        sViewsWithIds.put(R.id.tv_static_speed_item_header_station_in_xml, 13);
    }
    public long mDirtyFlags;

    public StationTableBinding(int _bindingComponent, View root, Object bindingComponent) {
        super(_bindingComponent, root, bindingComponent);

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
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

    public StationTableBinding(View view) {
        // The mapped array has 14 entries: the root at 0 and the 13 ids above.
        this(view, mapBindings(null, view, 14, null, sViewsWithIds));
    }

    private StationTableBinding(View view, Object[] bindings) {
        // Delegates with component 0 and a null bindingComponent, so the base is fully built
        // before any mapped view is touched.
        this(0, view, null);
        // Overwritten with 0x1 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
