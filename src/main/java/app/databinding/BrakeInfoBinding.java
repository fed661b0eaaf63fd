/*
 * Binds one rail-crossing row layout to a RowRailCross model and forwards its clicks to the
 * fragment view model. Dirty bits record what needs refreshing: invalidateAll sets them, and
 * executeBindings takes and clears them under the lock. It then reads the row, its TracksInfo and
 * the track set, and pushes the results into the views through the RowViewBindings helpers. Click
 * listeners are attached only on a full invalidation. The two ClickHandler2 instances carry source
 * ids that _internalCallbackOnClick uses to pick the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.callbacks.ClickHandler;
import app.callbacks.ClickHandler2;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.RowRailCross;
import app.model.rows.TracksInfo;
import app.stations.RowViewBindings;
import app.stations.RowViewBindingsKt;

public final class BrakeInfoBinding extends XmlFragmentBinding3 implements ClickHandler {
    /**
     * Maps layout ids to slots in the bindings array. Slots 6 to 23 are found by id, while slots 0
     * to 5 are filled by mapBindings from the layout's own tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mboundView0;
    public final ClickHandler2 mboundView01;
    public final ClickHandler2 mboundView1;
    /**
     * Bit 8 marks a full invalidation, and executeBindings also tests bit 1. The constructor
     * starts the value at -1, and its invalidateAll call then sets it to 8.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.guideline_a_, 6);
        sViewsWithIds.put(R.id.divider_b, 7);
        sViewsWithIds.put(R.id.guideline_a3, 8);
        sViewsWithIds.put(R.id.guideline_b2, 9);
        sViewsWithIds.put(R.id.guideline_c3, 10);
        sViewsWithIds.put(R.id.guideline_c4, 11);
        sViewsWithIds.put(R.id.guideline_d3, 12);
        sViewsWithIds.put(R.id.divider_d3, 13);
        sViewsWithIds.put(R.id.divider_horizon_a, 14);
        sViewsWithIds.put(R.id.guideline46, 15);
        sViewsWithIds.put(R.id.composeView, 16);
        sViewsWithIds.put(R.id.guideline_brake_start_vertically, 17);
        sViewsWithIds.put(R.id.guideline_brake_half_vertically, 18);
        sViewsWithIds.put(R.id.tv_brake_, 19);
        sViewsWithIds.put(R.id.tv_brake1, 20);
        sViewsWithIds.put(R.id.tv_train_speed, 21);
        sViewsWithIds.put(R.id.tv_brake_2, 22);
        sViewsWithIds.put(R.id.guideline11, 23);
    }

    public BrakeInfoBinding(View root) {
        // 24 is the size of the bindings array, one slot past the highest index (23) in
        // sViewsWithIds.
        this(root, mapBindings(null, root, 24, null, sViewsWithIds));
    }

    private BrakeInfoBinding(View root, Object[] bindings) {
        super(null, root, (ComposeView) bindings[16], (Group) bindings[4], (View) bindings[2], (View) bindings[1], (ImageView) bindings[5], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[21], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        // Clearing the layout tags leaves the mapped views untagged; only the root gets a tag,
        // from setRootTag.
        this.contentGroup.setTag((Object) null);
        this.statusView.setTag((Object) null);
        this.alertView.setTag((Object) null);
        this.iconView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.kmText.setTag((Object) null);
        setRootTag(root);
        // Source id 2 is attached to kmText and source id 1 to the root layout in executeBindings;
        // both come back to _internalCallbackOnClick.
        this.mboundView01 = new ClickHandler2(this, 2);
        this.mboundView1 = new ClickHandler2(this, 1);
        // Sets the dirty bits to 8 and schedules the first pass, so the views are filled and the
        // listeners attached.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change made during the pass sets
        // fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RowRailCross viewModel = this.mViewModel;
        // 9 tests bits 1 and 8, so a full invalidation (8) also refreshes the row-derived views.
        long rowDirty = dirtyFlags & 9;
        boolean zobStatus = false;
        boolean flag = false;
        String spreadNumber = null;
        boolean isSelected = false;
        if (rowDirty != 0) {
            TracksInfo tracksInfo = null;
            // With no row model, every derived value keeps its default: flag and zobStatus false,
            // spreadNumber null, isSelected false.
            if (viewModel != null) {
                tracksInfo = viewModel.getTrackNumber();
                spreadNumber = viewModel.getStripped();
                isSelected = viewModel.isExpanded();
            }
            androidx.databinding.ObservableBoolean arrivalInfo = null;
            kotlin.Pair<java.util.Set<String>, java.util.List<String>> trackSet = null;
            if (tracksInfo != null) {
                arrivalInfo = tracksInfo.trackState;
                trackSet = tracksInfo.trackSet;
            }
            // The ObservableBoolean is read once per pass, and a null state counts as false.
            flag = arrivalInfo != null ? arrivalInfo.get() : false;
            if (trackSet != null) {
                // zobStatus is true when the first set of the pair is non-empty. For example, a
                // first set holding one track shows statusView, and an empty one hides it.
                zobStatus = !trackSet.getFirst().isEmpty();
            }
        }
        if (rowDirty != 0) {
            RowViewBindings.setVisibleIfFlagged(this.contentGroup, viewModel);
            RowViewBindings.setVisibleOrGone(this.statusView, zobStatus);
            RowViewBindings.setVisibleOrGone(this.alertView, flag);
            RowViewBindings.setSquiggle(this.iconView, viewModel);
            RowViewBindings.setPointBackground(this.mboundView0, viewModel);
            RowViewBindingsKt.setKmText(this.kmText, spreadNumber, isSelected);
        }
        // Listeners are set only on bit 8, so they are attached once per full invalidation rather
        // than on every row refresh.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mboundView1);
            this.kmText.setOnClickListener(this.mboundView01);
        }
    }

    // Source 1 is a click on the whole row, source 2 a click on the km text.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids other than 1 and 2 do nothing. With no fragment view model the click is dropped; the
        // row model is passed on even if it is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                RowRailCross viewModel = this.mViewModel;
                XmlFragmentViewModel xmlFragmentViewModel = this.mFragmentVm;
                if (xmlFragmentViewModel != null) {
                    xmlFragmentViewModel.onKilometerClick(viewModel);
                }
            }
        } else {
            RowRailCross viewModel2 = this.mViewModel;
            XmlFragmentViewModel xmlFragmentViewModel2 = this.mFragmentVm;
            if (xmlFragmentViewModel2 != null) {
                xmlFragmentViewModel2.onTtpClick(viewModel2);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted here, so every id reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change calls for a rebind.
        return false;
    }
}
