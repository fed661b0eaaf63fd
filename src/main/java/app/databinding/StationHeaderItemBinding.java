/*
 * Binding for a fixed header row of the station list. It has no variables, so its binding pass
 * writes nothing to any view and only keeps a dirty flag. Twelve mapping slots hold the root
 * ConstraintLayout at 0 and, through viewIds, five guidelines at 1 to 5 and six static header
 * texts at 6 to 11.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class StationHeaderItemBinding extends ListItemBinding2 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    public StationHeaderItemBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline_b, 1);
        viewIds.put(R.id.guideline_c, 2);
        viewIds.put(R.id.guideline_d, 3);
        viewIds.put(R.id.guideline_d2, 4);
        viewIds.put(R.id.guideline_e, 5);
        viewIds.put(R.id.tv_static_stations_item_header_station_in_xml, 6);
        viewIds.put(R.id.tv_static_cautions_item_header_station_in_xml, 7);
        viewIds.put(R.id.tv_static_arrival_item_header_station_in_xml, 8);
        viewIds.put(R.id.tv_static_stay_time_item_header_station_in_xml, 9);
        viewIds.put(R.id.tv_static_departure_item_header_station_in_xml, 10);
        viewIds.put(R.id.tv_static_speed_item_header_station_in_xml, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public StationHeaderItemBinding(View view) {
        this(view, mapBindings(null, view, 12, null, viewIds));
    }

    /**
     * Chains to the three-argument constructor with 0 and no bound object, then sets dirtyFlags to
     * -1. invalidateAll overwrites it with 1 right after, and either nonzero value leaves a pass
     * pending.
     */
    private StationHeaderItemBinding(View view, Object[] bindings) {
        this(0, view, null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
