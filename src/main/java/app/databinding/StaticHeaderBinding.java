/*
 * Binds a fixed header layout that has no variables. executeBindings only clears the flags, so no
 * view is ever written. The view constructor has mapBindings fill ten slots, with the root at 0
 * and nine ids from viewIdMap at 1 to 9. It clears the root's tag and calls invalidateAll, which
 * sets bit 1 and requests a rebind.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class StaticHeaderBinding extends GuidelineBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    public StaticHeaderBinding(final int n, final View view, final Object bindingComponent) {
        super(n, view, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        viewIdMap.put(R.id.guideline_b, 1);
        viewIdMap.put(R.id.guideline_c, 2);
        viewIdMap.put(R.id.guideline_e, 3);
        viewIdMap.put(R.id.guideline_f, 4);
        viewIdMap.put(R.id.tv_static_stations_item_header_station_in_xml, 5);
        viewIdMap.put(R.id.tv_static_cautions_item_header_station_in_xml, 6);
        viewIdMap.put(R.id.tv_static_rail_item_header_station_in_xml, 7);
        viewIdMap.put(R.id.tv_static_speed_item_header_station_in_xml, 8);
        viewIdMap.put(R.id.tv_static_train_item_header_station_in_xml, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public StaticHeaderBinding(View view) {
        this(view, mapBindings(null, view, 10, null, viewIdMap));
    }

    private StaticHeaderBinding(View view, Object[] bindings) {
        // Delegating with 0 gives the base zero observed local fields and a null binding
        // component. Of the slot array, only the root in slot 0 is used.
        this(0, view, null);
        // All bits are set until invalidateAll replaces the value with 1 two lines later.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
