/*
 * Binding for a navigation card whose four text views are located by id but receive no data here.
 * Building it from a view maps the layout into a five-slot array and clears the root's tag. It
 * then registers itself on the root and schedules a rebind. executeBindings only clears the dirty
 * flag that invalidateAll set.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class NavigationCardBinding extends CountedBinding {
    
    public long dirtyFlags;
    
    /**
     * Gives the four card text views slots 1 to 4; slot 0 is the root layout.
     */
    public static final SparseIntArray NAVIGATION_VIEW_IDS = new SparseIntArray();
    
    static {
        NAVIGATION_VIEW_IDS.put(R.id.tv_next_station_card_navigation, 1);
        NAVIGATION_VIEW_IDS.put(R.id.tv_next_time_to_next_station_card_navigation, 2);
        NAVIGATION_VIEW_IDS.put(R.id.tv_time_departure_card_navigation, 3);
        NAVIGATION_VIEW_IDS.put(R.id.tv_time_arrival_card_navigation, 4);
    }
    
    public NavigationCardBinding(int depth, View root, Object references) {
        super(depth, root, references);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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

    public NavigationCardBinding(View view) {
        // Five slots: slot 0 holds the root ConstraintLayout, slots 1 to 4 the ids in
        // NAVIGATION_VIEW_IDS.
        this(view, mapBindings(null, view, 5, null, NAVIGATION_VIEW_IDS));
    }

    private NavigationCardBinding(View view, Object[] bindings) {
        this(0, view, null);
        // invalidateAll overwrites this with 1 a few lines later; either value keeps
        // hasPendingBindings true until executeBindings runs.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
