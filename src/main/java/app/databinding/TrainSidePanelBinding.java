/*
 * Binds a side panel with two RecyclerViews, a km-position text and an included tab selector, and
 * has no expressions of its own. The constructor maps fourteen slots, passes four of them to the
 * super constructor and registers the include, held as optionsView, as a contained binding.
 * executeBindings, hasPendingBindings and invalidateAll act on this binding's flags and then on
 * optionsView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;

public final class TrainSidePanelBinding extends BaseRecyclerPanelBinding {

    /**
     * Slot 0, the root, includes railway_train_side_panel in slot 2; the size of 14 matches the
     * number of slots mapped.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[] {"railway_train_side_panel"}, new int[] {2}, new int[] {R.layout.railway_train_side_panel});
        // Plain views fill slot 1 and slots 3 to 13, leaving slot 2 to the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_fragment_canvas_next_station, 1);
        sViewsWithIds.put(R.id.layout_lines, 3);
        sViewsWithIds.put(R.id.guideline52, 4);
        sViewsWithIds.put(R.id.divider72, 5);
        sViewsWithIds.put(R.id.guideline53, 6);
        sViewsWithIds.put(R.id.divider73, 7);
        sViewsWithIds.put(R.id.rvObjectsInDistance, 8);
        sViewsWithIds.put(R.id.guideline41, 9);
        sViewsWithIds.put(R.id.divider71, 10);
        sViewsWithIds.put(R.id.rvNextObjects, 11);
        sViewsWithIds.put(R.id.guideline48, 12);
        sViewsWithIds.put(R.id.tv_item_current_km_position, 13);
    }

    public TrainSidePanelBinding(View root) {
        this(root, mapViews(root));
    }

    private TrainSidePanelBinding(View root, Object[] bindings) {
        // Slot 11 is rvNextObjects and slot 8 is rvObjectsInDistance, in that order; slot 13 is
        // the km-position text.
        super(null, root, (RecyclerView) bindings[11], (RecyclerView) bindings[8], (TabSelectorBinding) bindings[2],
                (TextView) bindings[13]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBindingBase optionsView = this.optionsView;
        // Registered only when the include was found and stored.
        if (optionsView != null) {
            setContainedBinding(optionsView);
        }
        setRootTag(root);
        invalidateAll();
    }

    // Maps the views before the super constructor runs.
    private static Object[] mapViews(View root) {
        Object[] bindings = ViewDataBindingBase.mapBindings(root, 14, sIncludes, sViewsWithIds);
        return bindings;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The panel writes no views itself, so after clearing its flags it only flushes the
        // include.
        optionsView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding's flags or the include have work left.
        if (optionsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 only marks this binding dirty; the include is invalidated separately, so a
            // full rebind reaches it too.
            mDirtyFlags = 4L;
        }
        optionsView.invalidateAll();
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
}
