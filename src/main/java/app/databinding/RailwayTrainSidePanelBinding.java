/*
 * Concrete binding for the railway side panel: it maps 15 slots and gives the two RecyclerViews,
 * the included tab selector and the km-position label to the base. Before construction finishes,
 * it checks that the km header holds its three required child views and throws if one is missing.
 * The include in slot 3 is registered as contained and receives this binding's invalidation and
 * pending checks. With no variables of its own, a render only executes that include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.etd.evmerio.R;
import databinding.ViewDataBindingBase;
import androidx.viewbinding.ViewBindings;

public final class RailwayTrainSidePanelBinding extends BaseRailwayPanelBinding {
    /**
     * 15 slots, indexes 0 to 14; slot 3 is the only include.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(15);
    public static final SparseIntArray viewsWithIds;

    static {
        // Under root slot 0, an include of the railway_train_side_panel layout fills slot 3, which
        // the constructor casts to TabSelectorBinding.
        includedLayouts.setIncludes(0, new String[] { "railway_train_side_panel" }, new int[] { 3 }, new int[] { R.layout.railway_train_side_panel });
        viewsWithIds = new SparseIntArray();
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.header_fragment_canvas_next_station, 1);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.header_fragment_canvas_km, 2);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.layout_lines, 4);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.guideline52, 5);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.divider72, 6);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.guideline53, 7);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.divider73, 8);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.rvObjectsInDistance, 9);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.guideline41, 10);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.divider71, 11);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.rvNextObjects, 12);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.guideline48, 13);
        RailwayTrainSidePanelBinding.viewsWithIds.put(R.id.tv_item_current_km_position, 14);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 4.
     */
    public long mDirtyFlags = -1L;

    public RailwayTrainSidePanelBinding(final View root) {
        this(root, mapBindings(null, root, 15, RailwayTrainSidePanelBinding.includedLayouts, RailwayTrainSidePanelBinding.viewsWithIds));
    }

    private RailwayTrainSidePanelBinding(final View root, Object[] mapBindings) {
        // rvNextObjects (slot 12) becomes recyclerFirst and rvObjectsInDistance (slot 9) becomes
        // recyclerSecond; slot 3 becomes optionsView and the current-km text in slot 14 becomes
        // labelView.
        super(null, root, (RecyclerView) mapBindings[12], (RecyclerView) mapBindings[9], (TabSelectorBinding) mapBindings[3], (TextView) mapBindings[14]);
        final View view = (View) mapBindings[11];
        final View view2 = (View) mapBindings[6];
        final View view3 = (View) mapBindings[8];
        final Guideline guideline = (Guideline) mapBindings[10];
        final Guideline guideline2 = (Guideline) mapBindings[13];
        final Guideline guideline3 = (Guideline) mapBindings[5];
        final Guideline guideline4 = (Guideline) mapBindings[7];
        // Slot 2 is the km header; it is checked directly below instead of through a binding class
        // of its own.
        final Object kmHeader = mapBindings[2];
        // The km header must contain all of its required child views
        checkKmHeader: {
            // A missing km header skips the check entirely; a header that is present must hold all
            // three children.
            if (kmHeader != null) {
                final View kmHeaderView = (View) kmHeader;
                // missingId always holds the id currently being looked up, so after a failed
                // lookup it already names that child; for example, if divider_left is found but
                // divider_right is not, missingId is still divider_right when the loop falls
                // through.
                int missingId = R.id.divider_left;
                if ((ImageView) ViewBindings.findChildViewById(kmHeaderView, R.id.divider_left) != null) {
                    missingId = R.id.divider_right;
                    if ((ImageView) ViewBindings.findChildViewById(kmHeaderView, R.id.divider_right) != null) {
                        missingId = R.id.textView30;
                        if ((TextView) ViewBindings.findChildViewById(kmHeaderView, R.id.textView30) != null) {
                            // The cast throws ClassCastException if the header view is not a
                            // ConstraintLayout.
                            final ConstraintLayout kmHeaderLayout = (ConstraintLayout) kmHeaderView;
                            // Leaves the labelled block and skips the throw below.
                            break checkKmHeader;
                        }
                    }
                }
                // Reached only when one of the children is missing; the resource name of that id
                // goes into the message.
                final String resourceName = kmHeaderView.getResources().getResourceName(missingId);
                // Thrown from the constructor, so no binding is returned when the header is
                // incomplete.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        final ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[4];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Marks this binding as the container of the tab selector when it was found.
        final ViewDataBindingBase mBoundControlView = this.optionsView;
        if (mBoundControlView != null) {
            setContainedBinding(mBoundControlView);
        }
        this.setRootTag(root);
        // The first render is requested before the constructor returns.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags under the lock before the include is executed.
            this.mDirtyFlags = 0L;
        }
        // There are no expressions of its own, so executing only clears the flags and executes the
        // include.
        executeBindingsOn(this.optionsView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when this binding's own flags or the include's bindings are pending.
        if (this.optionsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 4 is assigned and the include is then invalidated, so the following
            // executePendingBindings also executes the include through executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.optionsView.invalidateAll();
        this.executePendingBindings();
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
}
