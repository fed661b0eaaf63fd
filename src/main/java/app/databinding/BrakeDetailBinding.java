/*
 * Binds one rail-crossing row, made of a RailCrossItem and DetailCallbacks, to its views and sends
 * the row's click and long click to XmlFragmentViewModel. The constructor maps the layout's views
 * into an array, passes them to the super constructor, clears the tags of the views it writes to,
 * creates the two listeners and invalidates everything. executeBindings then takes a snapshot of
 * mDirtyFlags and uses its bits to pick which groups of views to refresh, passing each value to
 * RowViewBindings helpers. Every method here reads or writes mDirtyFlags inside synchronized
 * (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import databinding.ViewDataBindingBase;
import app.callbacks.ClickHandler;
import app.callbacks.ClickHandler2;
import app.callbacks.ClickCallbackListener;
import app.callbacks.LongClickHandler;
import app.model.rows.DisplaySettings;
import app.model.rows.RailCrossItem;
import app.model.rows.RowXmlVisualData;
import app.model.rows.TracksInfo;
import app.model.rows.DetailCallbacks;
import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public final class BrakeDetailBinding extends BaseXmlFragmentBinding implements ClickCallbackListener, ClickHandler {

    /**
     * Maps layout view ids to slots 12 to 40 of the 41-slot array that mapBindings fills; the
     * constructor reads slots 34 to 39 from this table, and slots 0 to 11 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending work: 0x1 or 0x10 refresh the row content, any of 0x1, 0x4 or 0x10
     * refresh the top and bottom lines, and 0x10 also attaches the listeners; it starts with all
     * bits set until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final LongClickHandler longClickListener;
    public final ClickHandler2 clickListener;

    static {
        sViewsWithIds.put(R.id.guideline_a_, 12);
        sViewsWithIds.put(R.id.divider_b, 13);
        sViewsWithIds.put(R.id.guideline_a3, 14);
        sViewsWithIds.put(R.id.divider_a6, 15);
        sViewsWithIds.put(R.id.guideline_a4, 16);
        sViewsWithIds.put(R.id.divider_a4, 17);
        sViewsWithIds.put(R.id.guideline_b2, 18);
        sViewsWithIds.put(R.id.divider_b2, 19);
        sViewsWithIds.put(R.id.guideline_b3, 20);
        sViewsWithIds.put(R.id.divider_b3, 21);
        sViewsWithIds.put(R.id.guideline_c3, 22);
        sViewsWithIds.put(R.id.divider_c3, 23);
        sViewsWithIds.put(R.id.guideline_d3, 24);
        sViewsWithIds.put(R.id.divider_d3, 25);
        sViewsWithIds.put(R.id.guideline_d4, 26);
        sViewsWithIds.put(R.id.divider_d4, 27);
        sViewsWithIds.put(R.id.divider_a3, 28);
        sViewsWithIds.put(R.id.divider_horizon_a, 29);
        sViewsWithIds.put(R.id.guideline46, 30);
        sViewsWithIds.put(R.id.guideline47, 31);
        sViewsWithIds.put(R.id.guideline_brake_start_vertically, 32);
        sViewsWithIds.put(R.id.guideline_brake_half_vertically, 33);
        sViewsWithIds.put(R.id.tv_brake_, 34);
        sViewsWithIds.put(R.id.tv_brake1, 35);
        sViewsWithIds.put(R.id.tv_train_speed, 36);
        sViewsWithIds.put(R.id.tv_brake_2, 37);
        sViewsWithIds.put(R.id.barrier_compose_bottom, 38);
        sViewsWithIds.put(R.id.composeView, 39);
        sViewsWithIds.put(R.id.guideline11, 40);
    }

    // The row's views under the names this class binds them by.
    private final View startMarkerView = topDivider;
    private final View endMarkerView = bottomDivider;
    private final Group rowGroup = groupFrame;
    private final View taskIndicator = stopView;
    private final View arrivalIndicator = passView;
    private final ImageView rowIcon = arrowLeft;
    private final ImageView serviceIcon = arrowRight;
    private final ImageView rangeIcon = arrowUp;

    /**
     * Builds the binding for a root that is already inflated; 41 is the largest slot index in
     * sViewsWithIds plus one.
     */
    public BrakeDetailBinding(View root) {
        this(root, ViewDataBindingBase.mapBindings(root, 41, null, sViewsWithIds));
    }

    // The mapped views are needed as super constructor arguments, so they are mapped first.
    private BrakeDetailBinding(View root, Object[] bindings) {
        super(null, root, (ComposeView) bindings[39], (View) bindings[4], (View) bindings[3], (Group) bindings[10],
                (View) bindings[2], (View) bindings[1], (ImageView) bindings[11], (ImageView) bindings[7],
                (ImageView) bindings[8], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[37],
                (TextView) bindings[36], (TextView) bindings[6], (TextView) bindings[5], (View) bindings[9]);
        // The alias fields above were initialized as soon as super returned, so here they already
        // hold the super's views; each view that executeBindings writes to has its tag cleared.
        startMarkerView.setTag(null);
        endMarkerView.setTag(null);
        rowGroup.setTag(null);
        taskIndicator.setTag(null);
        arrivalIndicator.setTag(null);
        rowIcon.setTag(null);
        serviceIcon.setTag(null);
        rangeIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelExtra.setTag(null);
        labelCaption.setTag(null);
        separatorView.setTag(null);
        setRootTag(root);
        // Both listeners are built before invalidateAll, so the first binding pass, which attaches
        // them under bit 0x10, gets non-null listeners; the ids 2 and 1 tell them apart, though
        // both callbacks below ignore sourceId.
        longClickListener = new LongClickHandler(this, 2);
        clickListener = new ClickHandler2(this, 1);
        // Sets the flags to 0x10, so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets its bit again and is handled by the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are read once into locals, so one pass works from a single item even if a
        // setter replaces it meanwhile.
        RailCrossItem sideEffects = this.sideEffects;
        DetailCallbacks detailState = this.detailState;
        // 0x15 covers bits 0x1, 0x4 and 0x10; for example, flags of 0x4 give stateDirty 0x4 but
        // fail the 0x11 test, so only the top and bottom lines are refreshed and the text locals
        // keep their null and false defaults.
        long stateDirty = 0x15L & dirtyFlags;
        String trainNumber;
        String serviceId;
        String kmPosition;
        boolean shouldStop;
        boolean arrivalAvailable;
        boolean hasTrackTasks;
        DisplaySettings options;
        boolean inRange;
        boolean visualEnabled;
        if (stateDirty != 0L) {
            if ((dirtyFlags & 0x11L) != 0L) {
                TracksInfo tracks;
                // A null item yields null texts and false flags, and the helpers below receive
                // them as they are.
                if (sideEffects != null) {
                    trainNumber = sideEffects.getRailCrossName();
                    tracks = sideEffects.getTrackNumber();
                    serviceId = sideEffects.getQualifier();
                    kmPosition = sideEffects.getStripped();
                    inRange = sideEffects.getSelected();
                    shouldStop = sideEffects.isExpanded();
                    options = sideEffects.getSettings();
                } else {
                    options = null;
                    inRange = false;
                    shouldStop = false;
                    trainNumber = null;
                    tracks = null;
                    serviceId = null;
                    kmPosition = null;
                }
                java.util.List<String> arrivalInformation;
                kotlin.Pair<java.util.Set<String>, java.util.List<String>> trackTasks;
                if (tracks != null) {
                    arrivalInformation = tracks.getParallelTrack();
                    trackTasks = tracks.trackSet;
                } else {
                    arrivalInformation = null;
                    trackTasks = null;
                }
                // True only for a parallel-track list that is non-null and non-empty; an empty
                // list gives false, which goes to setVisibleOrGone for arrivalIndicator.
                arrivalAvailable = arrivalInformation != null ? !arrivalInformation.isEmpty() : false;
                // Only the first element of the track pair, a set, decides this; the list in the
                // second element is not read.
                hasTrackTasks = trackTasks != null ? !trackTasks.getFirst().isEmpty() : false;
            } else {
                options = null;
                arrivalAvailable = false;
                inRange = false;
                shouldStop = false;
                trainNumber = null;
                hasTrackTasks = false;
                serviceId = null;
                kmPosition = null;
            }
            RowXmlVisualData visualData;
            if (sideEffects != null) {
                visualData = sideEffects.getSignalState();
            } else {
                visualData = null;
            }
            // True only when the item has a signal state and its settings return true from
            // isPDFVisualization; it is worked out on any stateDirty bit, including 0x4 alone.
            if (visualData != null) {
                visualEnabled = sideEffects.getSettings().isPDFVisualization();
            } else {
                visualEnabled = false;
            }
        } else {
            inRange = false;
            arrivalAvailable = false;
            options = null;
            visualEnabled = false;
            shouldStop = false;
            trainNumber = null;
            hasTrackTasks = false;
            serviceId = null;
            kmPosition = null;
        }
        // The line helpers also take detailState, so they run again on bit 0x4 as well as on an
        // item change or a full invalidate.
        if (stateDirty != 0L) {
            app.stations.RowViewBindingsKt.updateTopLineVisibility(startMarkerView, visualEnabled, detailState);
            RowViewBindings.updateBottomLineVisibility(endMarkerView, visualEnabled, detailState);
        }
        // Every row view except the two lines depends only on the item, so only bits 0x1 or 0x10
        // refresh them.
        if ((0x11L & dirtyFlags) != 0L) {
            RowViewBindings.setVisibleIfFlagged(rowGroup, sideEffects);
            RowViewBindings.setVisibleOrGone(taskIndicator, hasTrackTasks);
            RowViewBindings.setVisibleOrGone(arrivalIndicator, arrivalAvailable);
            RowViewBindings.setSquiggle(rowIcon, sideEffects);
            RowViewBindings.setCrossingIcon(serviceIcon, serviceId);
            RowViewBindings.setVisibleOrHidden(rangeIcon, inRange);
            RowViewBindings.setRailCrossBackground(rootLayout, sideEffects);
            RowViewBindings.setRailCrossText(labelExtra, trainNumber, options, sideEffects);
            app.stations.RowViewBindingsKt.setKmText(labelCaption, kmPosition, shouldStop);
        }
        // listeners are attached only after a full invalidate
        if ((dirtyFlags & 0x10L) != 0L) {
            // The click listener goes on the whole row, the long-click listener only on
            // separatorView.
            rootLayout.setOnClickListener(clickListener);
            separatorView.setOnLongClickListener(longClickListener);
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
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RailCrossItem sideEffects = this.sideEffects;
        XmlFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRowClick(sideEffects);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        RailCrossItem sideEffects = this.sideEffects;
        XmlFragmentViewModel viewModel = this.viewModel;
        boolean handled;
        if (viewModel != null) {
            viewModel.onTtpClick(sideEffects);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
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
