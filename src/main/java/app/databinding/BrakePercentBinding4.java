/*
 * Feeds one TracksInfo model and a GapItem presenter into four views of a LinearLayout, asking
 * STBinding to show and update each one with its position number, 1 to 4. The model and presenter
 * are plain public fields. executeBindings pushes them to the views only on a pass where
 * dirtyFlags has bit 1, 2 or 4 set, such as after invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import platform.STBinding;
import databinding.ViewDataBindingBase;
import app.map.items.GapItem;
import app.model.rows.TracksInfo;

public final class BrakePercentBinding4 extends ViewDataBindingBase {
    /**
     * Setting these fields alone sets no dirty bit; calling invalidateAll does.
     */
    public TracksInfo dataModel;
    public GapItem presenter;
    public final View richtextView1;
    public final View richtextView2;
    public final View richtextView3;
    public final View richtextView4;
    public long dirtyFlags;

    public BrakePercentBinding4(View view) {
        // Five slots: the root LinearLayout at 0 and the four views at 1 to 4, with no includes
        // and no id map.
        this(view, mapBindings(null, view, 5, null, null));
    }

    private BrakePercentBinding4(View view, Object[] bindings) {
        super(null, view, 0);
        View firstView = (View) bindings[1];
        View secondView = (View) bindings[2];
        View thirdView = (View) bindings[3];
        View fourthView = (View) bindings[4];
        richtextView1 = firstView;
        richtextView2 = secondView;
        richtextView3 = thirdView;
        richtextView4 = fourthView;
        dirtyFlags = -1L;
        richtextView1.setTag(null);
        richtextView2.setTag(null);
        richtextView3.setTag(null);
        richtextView4.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GapItem presenter = this.presenter;
        TracksInfo dataModel = this.dataModel;
        // After invalidateAll the flags are 4, and 4 & 7 = 4, so all four views are rebound; each
        // gets the same model and presenter with its own position number.
        if ((dirtyFlags & 7L) != 0L) {
            STBinding.showAndUpdatePlatformDataTag(richtextView1, dataModel, 1, presenter);
            STBinding.showAndUpdatePlatformDataTag(richtextView2, dataModel, 2, presenter);
            STBinding.showAndUpdatePlatformDataTag(richtextView3, dataModel, 3, presenter);
            STBinding.showAndUpdatePlatformDataTag(richtextView4, dataModel, 4, presenter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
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
