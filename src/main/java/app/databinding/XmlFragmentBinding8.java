/*
 * Binds one timetable row (a RowRailCross in mItem) to its views and routes clicks to mViewModel.
 * invalidateAll sets bit 0x8. executeBindings then derives the track number, platform flag and
 * track state from the item's TracksInfo, and hands them with the item to RowViewBindings helpers.
 * On the 0x8 bit it also attaches two ClickHandler2 listeners, whose ids 1 and 2 come back through
 * _internalCallbackOnClick. mItem and mViewModel are read at each rebind or click, not captured.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.stations.RowViewBindings;
import app.callbacks.ClickHandler;
import app.callbacks.ClickHandler2;
import app.model.rows.DisplaySettings;
import app.model.rows.RowRailCross;
import app.model.rows.TracksInfo;

import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

import databinding.ViewDataBindingBase;

public final class XmlFragmentBinding8 extends XmlFragmentBaseBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids with no bound data take slots 7 to 22. The brake and speed labels take 23 to 26 and
        // go to the base as labels.
        sViewsWithIds.put(R.id.guideline_a_, 7);
        sViewsWithIds.put(R.id.divider_b, 8);
        sViewsWithIds.put(R.id.guideline_a3, 9);
        sViewsWithIds.put(R.id.divider_a3, 10);
        sViewsWithIds.put(R.id.guideline_b2, 11);
        sViewsWithIds.put(R.id.divider_b2, 12);
        sViewsWithIds.put(R.id.guideline_c3, 13);
        sViewsWithIds.put(R.id.divider_c3, 14);
        sViewsWithIds.put(R.id.guideline_c4, 15);
        sViewsWithIds.put(R.id.divider_c4, 16);
        sViewsWithIds.put(R.id.guideline_d3, 17);
        sViewsWithIds.put(R.id.divider_d3, 18);
        sViewsWithIds.put(R.id.divider_horizon_a, 19);
        sViewsWithIds.put(R.id.guideline46, 20);
        sViewsWithIds.put(R.id.guideline_brake_start_vertically, 21);
        sViewsWithIds.put(R.id.guideline_brake_half_vertically, 22);
        sViewsWithIds.put(R.id.tv_brake_, 23);
        sViewsWithIds.put(R.id.tv_brake1, 24);
        sViewsWithIds.put(R.id.tv_train_speed, 25);
        sViewsWithIds.put(R.id.tv_brake_2, 26);
    }
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Source id 1, set on rootLayout; forwards to viewModel.onTtpClick.
     */
    public final ClickHandler2 rootClickHandler;
    /**
     * Source id 2, set on mBrakeValueLabel; forwards to viewModel.onKilometerClick.
     */
    public final ClickHandler2 brakeValueClickHandler;

    public XmlFragmentBinding8(View root) {
        // 27 slots: the root ConstraintLayout at 0, the bound views at 1 to 6, and the 20 ids
        // above.
        this(root, ViewDataBindingBase.mapBindings(root, 27, null, sViewsWithIds));
    }

    private XmlFragmentBinding8(View root, Object[] bindings) {
        super(null, root,
                (Group) bindings[5],
                (LinearLayout) bindings[4],
                (View) bindings[2],
                (View) bindings[1],
                (ImageView) bindings[6],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (TextView) bindings[26],
                (TextView) bindings[25],
                (TextView) bindings[3]);
        mDirtyFlags = -1;
        mTrainGroup.setTag(null);
        mContainer.setTag(null);
        mBrakeStartView.setTag(null);
        mBrakeHalfView.setTag(null);
        mSpeedIcon.setTag(null);
        // rootLayout is assigned after super returns, because the base constructor has no
        // parameter for it.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        mBrakeValueLabel.setTag(null);
        setRootTag(root);
        // Both handlers are created before invalidateAll requests the first rebind, so they exist
        // when the 0x8 bit attaches them.
        rootClickHandler = new ClickHandler2(this, 1);
        brakeValueClickHandler = new ClickHandler2(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock keeps a bit set during this pass for the
            // next rebind.
            mDirtyFlags = 0;
        }
        RowRailCross item = mItem;
        DisplaySettings displaySettings = null;
        java.lang.String itemTrackInfoTrackNo = null;
        boolean itemTrackInfoTrackNoVisibility = false;

        boolean trackInfoTrackIsAtST = false;

        boolean itemPlatformVisibility = false;

        // 0x9 covers bits 0x8 and 0x1. invalidateAll sets 0x8, so after it both this block and the
        // listener block run.
        if ((dirtyFlags & 0x9L) != 0) {
            TracksInfo itemTrackInfo = null;

            if (item != null) {
                // read item.trackInfo
                itemTrackInfo = item.getTrackNumber();
                // read item.trackNo
                itemTrackInfoTrackNo = itemTrackInfo != null ? itemTrackInfo.getSelectedTrack() : null;
                // read item.trackNoVisible
                itemTrackInfoTrackNoVisibility = itemTrackInfoTrackNo != null;
                // read item.displaySettings
                displaySettings = item.getSettings();
            }
            kotlin.Pair<java.util.Set<String>, java.util.List<String>> trackInfoArrival = null;
            androidx.databinding.ObservableBoolean trackInfoTrack = null;
            if (itemTrackInfo != null) {
                // read item.trackInfo.arrival
                trackInfoArrival = itemTrackInfo.trackSet;
                // read item.trackInfo.track
                trackInfoTrack = itemTrackInfo.trackState;
            }
            // True only when the first set of the trackSet pair has an element; a null pair gives
            // false.
            itemPlatformVisibility = trackInfoArrival != null ? !trackInfoArrival.getFirst().isEmpty() : false;
            // The ObservableBoolean's current value is read once per rebind.
            if (trackInfoTrack != null) {
                trackInfoTrackIsAtST = trackInfoTrack.get();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            RowViewBindings.setVisibleIfFlagged(mTrainGroup, item);
            RowViewBindings.fillTextSegments(mContainer, item, displaySettings);
            RowViewBindings.setVisibleOrGone(mBrakeStartView, trackInfoTrackIsAtST);
            RowViewBindings.setVisibleOrGone(mBrakeHalfView, itemPlatformVisibility);
            RowViewBindings.setSquiggle(mSpeedIcon, item);
            RowViewBindings.setPointBackground(rootLayout, item);
            // Example: getSelectedTrack returning "3" shows "3"; returning null, or a null item,
            // shows the placeholder "00".
            RowViewBindings.setTextOrHide(mBrakeValueLabel, itemTrackInfoTrackNoVisibility ? itemTrackInfoTrackNo : "00");
        }
        // Listeners are attached only when bit 0x8 is set, that is after invalidateAll, since the
        // handler objects never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(this.rootClickHandler);
            this.mBrakeValueLabel.setOnClickListener(this.brakeValueClickHandler);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // 1: whole row clicked, 2: track number clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Item and view model are read at click time. With a null mViewModel the click is dropped,
        // while a null mItem is still passed on.
        switch(sourceId) {
            case 1: {
                RowRailCross item = mItem;
                XmlFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTtpClick(item);

                }
                break;
            }
            case 2: {
                RowRailCross item = mItem;
                XmlFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onKilometerClick(item);

                }
                break;
            }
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
}
