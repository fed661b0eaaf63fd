/*
 * Binds the side panel's gap row. A GapItem and a TracksInfo, set through setGapItem and
 * setTracksInfo, are stored in fields inherited from ListItemBinding and marked with dirty bits.
 * executeBindings clears the bits, formats the gap's texts and divider styling from the GapItem,
 * and hands both values to the included BrakePercentBinding4 with its own dirty bits. It then
 * flushes that child at the end. Only the View constructor maps the views and requests the first
 * full pass.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import app.map.items.GapItem;
import app.model.rows.TracksInfo;
import app.numeric.BitNumber;
import app.stations.RowViewBindings;

import cz.melterel.etd.evmerio.R;

import java.util.List;

public final class RailwayTracksSidePanelDistanceBinding extends ListItemBinding {
    public static final IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        // Six slots: 0 is the root ConstraintLayout, 1 textSecondary, 2 dividerTop, 3
        // dividerBottom, 4 textPrimary, and 5 the include railway_tracks_side_panel_distance.
        sIncludes = new IncludedLayouts(6);
        String[] layoutTags = {"railway_tracks_side_panel_distance"};
        sIncludes.setIncludes(0, layoutTags, new int[]{5}, new int[]{R.layout.railway_tracks_side_panel_distance});
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GapItem presenter = this.presenter;
        TracksInfo listModel = this.listModel;
        // The bits are 2 from setGapItem, 4 from setTracksInfo and 8 from invalidateAll. Mask 0xA
        // selects the gap work and 0xC the tracks work. For example, setTracksInfo alone gives 4,
        // so the texts and dividers are not rewritten.
        long bit0Counter = dirtyFlags & 0xAL;
        String primary = null;
        String secondary = null;
        boolean terminal = false;
        List trackLinks = null;
        if (bit0Counter != 0) {
            // With a null GapItem the texts are set to null, terminal stays false and the links
            // stay null, and the child still receives the null presenter.
            if (presenter != null) {
                // presenter.index
                primary = BitNumber.appendIntAndString(new StringBuilder(), presenter.index, "m");
                // presenter.terminal
                terminal = presenter.isTerminal();
                // presenter.distanceLabel
                secondary = presenter.getDistanceLabel();
                // presenter.links
                trackLinks = presenter.links;
            }
        }
        long bit1Counter = dirtyFlags & 0xCL;
        if (bit0Counter != 0) {
            // presenter
            layoutBinding.presenter = presenter;
            synchronized (layoutBinding) {
                // The child's bit 1 marks presenter, and its bit 2 marks dataModel.
                layoutBinding.dirtyFlags |= 1L;
            }
            layoutBinding.notifyChange();
            layoutBinding.invalidateAll();

            BitNumber.setTextIfChanged(this.textPrimary, primary);
            BitNumber.setTextIfChanged(this.textSecondary, secondary);
            RowViewBindings.setOrangeBackground(this.dividerTop, terminal);
            RowViewBindings.highlightSpo(this.dividerBottom, trackLinks);
        }
        if (bit1Counter != 0) {
            // dataModel
            layoutBinding.dataModel = listModel;
            synchronized (layoutBinding) {
                layoutBinding.dirtyFlags |= 2L;
            }
            layoutBinding.notifyChange();
            layoutBinding.invalidateAll();
        }
        layoutBinding.executePendingBindings();
    }

    /** The layout's variable "gapItem" (held in presenter). */
    public GapItem getGapItem() {
        return presenter;
    }

    public void setGapItem(GapItem gapItem) {
        this.presenter = gapItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    /** The layout's variable "tracksInfo" (held in listModel). */
    public TracksInfo getTracksInfo() {
        return listModel;
    }

    public void setTracksInfo(TracksInfo tracksInfo) {
        this.listModel = tracksInfo;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;

        }
        return layoutBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 8, replacing any pending setter bits. Since 8 is in both masks, the full
            // pass covers both values.
            mDirtyFlags = 8;
        }
        layoutBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only forwards the views to ListItemBinding. It clears no tags, leaves mDirtyFlags at its
     * default 0 and requests no pass, so a binding built this way stays idle until a setter runs.
     */
    public RailwayTracksSidePanelDistanceBinding(Object bindingComponent, View root, BrakePercentBinding4 layoutBinding, TextView textPrimary, TextView textSecondary, View dividerTop, View dividerBottom) {
        super(bindingComponent, root, layoutBinding, textPrimary, textSecondary, dividerTop, dividerBottom);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Inflates item_side_panel_distance (the side panel's gap row) through DataBinderMapperImpl. */
    public static RailwayTracksSidePanelDistanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result of DataBindingUtil.inflate is cast to this class on return, so the
        // mapper must build this class for the layout.
        return DataBindingUtil.inflate(inflater, R.layout.item_side_panel_distance, parent, attachToParent);
    }

    public RailwayTracksSidePanelDistanceBinding(View view) {
        this(view, mapBindings(null, view, 6, sIncludes, null));
    }

    private RailwayTracksSidePanelDistanceBinding(View view, Object[] bindings) {
        this(null, view, ((BrakePercentBinding4) bindings[5]), ((TextView) bindings[4]), ((TextView) bindings[1]), ((View) bindings[2]), ((View) bindings[3]));
        // Overwritten by invalidateAll at the end of this constructor, which sets 8.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding included = this.layoutBinding;
        if (included != null) {
          setContainedBinding(included);
        }
        ((TextView) bindings[4]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
