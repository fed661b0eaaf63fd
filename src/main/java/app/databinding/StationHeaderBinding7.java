/*
 * Binds the sticky station header row, a ConstraintLayout of guidelines and static labels with no
 * bound variables. The view constructor maps 14 slots, clears the root's tag, sets the root tag
 * and calls invalidateAll. executeBindings only zeroes the bits.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class StationHeaderBinding7 extends StationHeaderBaseBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Stays 0 when the public three-argument constructor is used; only the view constructor
     * changes it.
     */
    public long dirtyFlags;

    public StationHeaderBinding7(int localFieldCount, View rootView, Object lifecycleRef) {
        super(localFieldCount, rootView, lifecycleRef);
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // The root is slot 0 and has no entry. The six guidelines take slots 1 to 6 and the seven
        // static texts take slots 7 to 13, matching the count 14 given to mapBindings.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.guideline_a, 1);
        viewIndexes.put(R.id.guideline_b, 2);
        viewIndexes.put(R.id.guideline_c, 3);
        viewIndexes.put(R.id.guideline_d, 4);
        viewIndexes.put(R.id.guideline_d2, 5);
        viewIndexes.put(R.id.guideline_e, 6);
        viewIndexes.put(R.id.tv_static_km_item_header_station_in_xml, 7);
        viewIndexes.put(R.id.tv_static_stations_item_header_station_in_xml, 8);
        viewIndexes.put(R.id.tv_static_cautions_item_header_station_in_xml, 9);
        viewIndexes.put(R.id.tv_static_arrival_item_header_station_in_xml, 10);
        viewIndexes.put(R.id.tv_static_stay_time_item_header_station_in_xml, 11);
        viewIndexes.put(R.id.tv_static_departure_item_header_station_in_xml, 12);
        viewIndexes.put(R.id.tv_static_speed_item_header_station_in_xml, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public StationHeaderBinding7(View view) {
        this(view, mapBindings(null, view, 14, null, viewIndexes));
    }

    private StationHeaderBinding7(View view, Object[] bindings) {
        // Delegates with a local field count of 0 and no lifecycle object.
        this(0, view, null);
        // invalidateAll below replaces this -1 with 1, so after construction only bit 1 is set and
        // one rebind is pending.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
