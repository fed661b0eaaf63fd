/*
 * Binds a header row of fixed texts and guidelines that has no expressions or variables, so
 * executeBindings only clears its dirty flags. The public constructor maps twelve slots, clears
 * the root's tag, sets the root tag and invalidates.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class StationHeaderBinding6 extends ItemBindingBase {

    /**
     * Ids for slots 1 to 11; slot 0 is the root, which the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero until the private constructor sets all bits; invalidateAll then leaves 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.guideline_b, 1);
        sViewsWithIds.put(R.id.guideline_c, 2);
        sViewsWithIds.put(R.id.guideline_c2, 3);
        sViewsWithIds.put(R.id.guideline_f, 4);
        sViewsWithIds.put(R.id.tv_static_stations_item_header_station_in_xml, 5);
        sViewsWithIds.put(R.id.tv_static_cautions_item_header_station_in_xml, 6);
        sViewsWithIds.put(R.id.tv_static_rail_item_header_station_in_xml, 7);
        sViewsWithIds.put(R.id.tv_static_arrival_item_header_station_in_xml, 8);
        sViewsWithIds.put(R.id.tv_static_departure_item_header_station_in_xml, 9);
        sViewsWithIds.put(R.id.tv_static_speed_item_header_station_in_xml, 10);
        sViewsWithIds.put(R.id.tv_static_train_item_header_station_in_xml, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flags is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public StationHeaderBinding6(int localFieldCount, View root, Object exLandProgressLabel) {
        super(localFieldCount, root, exLandProgressLabel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public StationHeaderBinding6(View view) {
        // Maps 12 slots, the root plus the eleven ids above, before the binding exists.
        this(view, mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private StationHeaderBinding6(View view, Object[] bindings) {
        // Passes a local field count of 0 and a null exLandProgressLabel; the -1 set next is
        // replaced by 1 when invalidateAll runs.
        this(0, view, null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
