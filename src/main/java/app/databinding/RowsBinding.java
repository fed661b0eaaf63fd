/*
 * Binds a LinearLayout of four row views to a TracksInfo and a MapItem. setViewModel and setTracks
 * store their value, set bit 1 or bit 2 and schedule a rebind, while invalidateAll sets bit 4. Any
 * of the three bits makes executeBindings pass each row, with its 1-based position, to
 * STBinding.showAndUpdatePlatformDataTag along with both values.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import app.map.items.MapItem;
import platform.STBinding;
import app.model.rows.TracksInfo;

public final class RowsBinding extends ViewDataBindingBase {
    public TracksInfo mModel;
    public MapItem mViewModel;
    public final View firstRow;
    public final View secondRow;
    public final View thirdRow;
    public final View fourthRow;
    /**
     * Starts at -1 and is set to 4 by the constructor's invalidateAll call. Bits 1, 2 and 4 stand
     * for the view model, the tracks and a full invalidation.
     */
    public long mDirtyFlags = -1;

    public RowsBinding(View root) {
        // With no id map, all five slots come from the layout's tags: slot 0 is the root
        // LinearLayout and slots 1 to 4 are the rows.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private RowsBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.firstRow = (View) bindings[1];
        this.secondRow = (View) bindings[2];
        this.thirdRow = (View) bindings[3];
        this.fourthRow = (View) bindings[4];
        this.firstRow.setTag((Object) null);
        this.secondRow.setTag((Object) null);
        this.thirdRow.setTag((Object) null);
        this.fourthRow.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public final void setViewModel(MapItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Setting a bit instead of binding at once lets several setter calls share one pass.
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    /** The layout's variable "tracks" (held in mModel): the tracks of the item the row belongs to. */
    public TracksInfo getTracks() {
        return mModel;
    }

    public final void setTracks(TracksInfo Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MapItem viewModel = this.mViewModel;
        TracksInfo model = this.mModel;
        // 7 covers all three bits, so any change redraws all four rows. The row numbered n gets n
        // as its position; for example, thirdRow gets 3.
        if ((dirtyFlags & 7) != 0) {
            // Either value may be null here, and both are passed on as they are.
            STBinding.showAndUpdatePlatformDataTag(this.firstRow, model, 1, viewModel);
            STBinding.showAndUpdatePlatformDataTag(this.secondRow, model, 2, viewModel);
            STBinding.showAndUpdatePlatformDataTag(this.thirdRow, model, 3, viewModel);
            STBinding.showAndUpdatePlatformDataTag(this.fourthRow, model, 4, viewModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, so every id reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change calls for a rebind.
        return false;
    }
}
