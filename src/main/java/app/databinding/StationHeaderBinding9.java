/*
 * Binds the static sticky header row of the timetable list. The view constructor maps twelve
 * slots, eleven of them by ID (guidelines and static header texts), keeps none of them and clears
 * only the root ConstraintLayout's tag. There are no variables, so the dirty flag only records
 * that a rebind is pending, and executeBindings() just clears it.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class StationHeaderBinding9 extends GuidelineItemBinding {
    /**
     * This map covers slots 1 to 11. Slot 0, the root ConstraintLayout, is not in it.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.guideline_b, 1);
        viewIdToIndex.put(R.id.guideline_c, 2);
        viewIdToIndex.put(R.id.guideline_d, 3);
        viewIdToIndex.put(R.id.guideline_d2, 4);
        viewIdToIndex.put(R.id.guideline_e, 5);
        viewIdToIndex.put(R.id.tv_static_stations_item_header_station_in_xml, 6);
        viewIdToIndex.put(R.id.tv_static_cautions_item_header_station_in_xml, 7);
        viewIdToIndex.put(R.id.tv_static_arrival_item_header_station_in_xml, 8);
        viewIdToIndex.put(R.id.tv_static_stay_time_item_header_station_in_xml, 9);
        viewIdToIndex.put(R.id.tv_static_departure_item_header_station_in_xml, 10);
        viewIdToIndex.put(R.id.tv_static_speed_item_header_station_in_xml, 11);
    }
    public long dirtyFlags;

    public StationHeaderBinding9(int i, View view, Object obj) {
        super(i, view, obj);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used, and any nonzero value reports pending bindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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

    public StationHeaderBinding9(View view) {
        // mapBindings() fills twelve slots, with no includes.
        this(view, mapBindings(null, view, 12, null, viewIdToIndex));
    }

    private StationHeaderBinding9(View view, Object[] bindings) {
        // Chains to the three-argument constructor with 0 and a null component.
        this(0, view, null);
        // -1 holds only until invalidateAll() sets 1 at the end of this constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
