/*
 * Concrete binding for a station header row with seven guidelines and eight static headings,
 * mapped into 16 slots. The view constructor clears the root's tag, registers the binding on the
 * root and renders once. executeBindings has nothing to evaluate and only clears the flags. The
 * flags go through the same cycle as in StationGuidelineBinding: -1 during construction, 1 after
 * invalidateAll and 0 after a render.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class StationHeaderBinding5 extends BaseIndexBinding {

    /**
     * Slots 1 to 15 keyed by layout id, with the root at 0; unlike StationGuidelineBinding's
     * table, it has no guideline_a or km heading and adds guideline_c2, guideline_f and the rail
     * and train headings.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at 0; the view constructor sets it to -1, and invalidateAll then sets it to 1.
     */
    public long mDirtyFlags;

    /**
     * Passes all arguments straight to the base; the private constructor calls it with a count of
     * 0 and a null component.
     */
    public StationHeaderBinding5(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags; no views are written.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 1 keeps hasPendingBindings true until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        executePendingBindings();
    }

    static {
        // Like any static block, it runs at class initialization, so the table is complete before
        // the constructors below pass it to mapBindings.
        viewsWithIds.put(R.id.guideline_b, 1);
        viewsWithIds.put(R.id.guideline_c, 2);
        viewsWithIds.put(R.id.guideline_c2, 3);
        viewsWithIds.put(R.id.guideline_d, 4);
        viewsWithIds.put(R.id.guideline_d2, 5);
        viewsWithIds.put(R.id.guideline_e, 6);
        viewsWithIds.put(R.id.guideline_f, 7);
        viewsWithIds.put(R.id.tv_static_stations_item_header_station_in_xml, 8);
        viewsWithIds.put(R.id.tv_static_cautions_item_header_station_in_xml, 9);
        viewsWithIds.put(R.id.tv_static_rail_item_header_station_in_xml, 10);
        viewsWithIds.put(R.id.tv_static_arrival_item_header_station_in_xml, 11);
        viewsWithIds.put(R.id.tv_static_stay_time_item_header_station_in_xml, 12);
        viewsWithIds.put(R.id.tv_static_departure_item_header_station_in_xml, 13);
        viewsWithIds.put(R.id.tv_static_speed_item_header_station_in_xml, 14);
        viewsWithIds.put(R.id.tv_static_train_item_header_station_in_xml, 15);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    public StationHeaderBinding5(View view) {
        // 16 slots, indexes 0 to 15.
        this(view, mapBindings(null, view, 16, null, viewsWithIds));
    }

    private StationHeaderBinding5(View view, Object[] bindings) {
        // Delegates with a count of 0, the root view and a null component.
        this(0, view, null);
        // Set after delegation; invalidateAll replaces it with 1 before the constructor returns.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // The first render is requested before the constructor returns.
        invalidateAll();
    }
}
