/*
 * Binds one timetable row, a StationItem, to its views and routes the row's taps to the fragment's
 * XmlFragmentViewModel. Construction maps the layout into 44 slots, passes most views to
 * XmlFragmentBinding6, clears their tags and creates nine click handlers, each tagged with a fixed
 * id. executeBindings reads the item's columns, track info and settings and pushes them through
 * RowViewBindings helpers; bits 1, 2 and 8 of dirtyFlags decide which parts run. Clicks and the
 * long click are dispatched by id to view-model methods with the current item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import databinding.ViewDataBindingBase;
import app.callbacks.ClickCallbackListener;
import app.callbacks.ClickHandler;
import app.callbacks.ClickHandler2;
import app.callbacks.LongClickHandler;
import app.model.rows.DetailCallbacks;
import app.model.rows.DisplaySettings;
import app.model.rows.RowXmlColumns;
import app.model.rows.StationItem;
import app.model.rows.TracksInfo;
import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import cz.melterel.etd.xmlttp.model.Pictogram;
import cz.melterel.etd.xmlttp.model.row.ColumnArrival;
import cz.melterel.etd.xmlttp.model.row.ColumnDeparture;
import cz.melterel.etd.xmlttp.model.row.ColumnKmPosition;
import cz.melterel.etd.xmlttp.model.row.ColumnName;
import cz.melterel.etd.xmlttp.model.row.ColumnPrecaution;
import cz.melterel.etd.xmlttp.model.row.ColumnStayTime;

import java.util.ArrayList;

public final class TimetableRowBinding extends XmlFragmentBinding6 implements ClickHandler, ClickCallbackListener {

    public final ConstraintLayout rootLayout;
    public final View rowView;
    /**
     * Each handler carries a source id, and the id, not the field name, decides what runs in
     * _internalCallbackOnClick. For example, departureClickListener has id 2, which calls
     * onKilometerClick.
     */
    public final ClickHandler2 stationClickListener;
    public final ClickHandler2 departureClickListener;
    public final ClickHandler2 arrivalClickListener;
    public final ClickHandler2 kmClickListener;
    public final ClickHandler2 rootClickListener;
    public final ClickHandler2 secondClickListener;
    public final LongClickHandler longClickListener;
    public final ClickHandler2 contentClickListener;
    public final ClickHandler2 detailClickListener;
    /**
     * Starts with every bit set, so the first pass, scheduled by the constructor's requestRebind,
     * runs every branch of executeBindings.
     */
    public long dirtyFlags = -1L;

    /**
     * Views found by layout id go to slots 24 to 43 of the 44-slot array; slots 37 to 40 are the
     * brake and train-speed text views.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    static {
        ID_TO_INDEX.put(R.id.barrier_bottom_item_station_in_xml, 24);
        ID_TO_INDEX.put(R.id.guideline_a_0, 25);
        ID_TO_INDEX.put(R.id.divider_a_0, 26);
        ID_TO_INDEX.put(R.id.guideline_a, 27);
        ID_TO_INDEX.put(R.id.divider_a, 28);
        ID_TO_INDEX.put(R.id.guideline_b, 29);
        ID_TO_INDEX.put(R.id.divider_b, 30);
        ID_TO_INDEX.put(R.id.guideline_c, 31);
        ID_TO_INDEX.put(R.id.guideline_c5, 32);
        ID_TO_INDEX.put(R.id.divider_c5, 33);
        ID_TO_INDEX.put(R.id.divider_c, 34);
        ID_TO_INDEX.put(R.id.guideline_d, 35);
        ID_TO_INDEX.put(R.id.divider_d, 36);
        ID_TO_INDEX.put(R.id.tv_brake_, 37);
        ID_TO_INDEX.put(R.id.tv_brake1, 38);
        ID_TO_INDEX.put(R.id.tv_train_speed, 39);
        ID_TO_INDEX.put(R.id.tv_brake_2, 40);
        ID_TO_INDEX.put(R.id.guideline_brake_half_vertically, 41);
        ID_TO_INDEX.put(R.id.guideline_brake_half_horizontally, 42);
        ID_TO_INDEX.put(R.id.divider_horizon_a, 43);
    }

    public TimetableRowBinding(View root) {
        // 44 slots: slot 0 is the root ConstraintLayout, slot 21 the row view, and the rest go to
        // the superclass by position.
        this(root, ViewDataBindingBase.mapBindings(root, 44, null, ID_TO_INDEX));
    }

    private TimetableRowBinding(View root, Object[] boundRefs) {
        // Purely positional: each slot is cast to the type the superclass expects, so a changed
        // layout index must be matched here, or the cast fails with ClassCastException or the
        // wrong view is bound.
        super(null, root, (View) boundRefs[12], (View) boundRefs[13], (View) boundRefs[23],
                (Group) boundRefs[22], (View) boundRefs[2], (View) boundRefs[1], (ImageView) boundRefs[15],
                (ImageView) boundRefs[10], (ImageView) boundRefs[18], (ImageView) boundRefs[8],
                (ImageView) boundRefs[7], (ImageView) boundRefs[4], (LinearLayout) boundRefs[9],
                (TextView) boundRefs[6], (TextView) boundRefs[37], (TextView) boundRefs[38],
                (TextView) boundRefs[40], (TextView) boundRefs[17], (TextView) boundRefs[16],
                (TextView) boundRefs[11], (TextView) boundRefs[14], (TextView) boundRefs[19],
                (TextView) boundRefs[20], (TextView) boundRefs[3], (TextView) boundRefs[5],
                (TextView) boundRefs[39]);
        this.headerView.setTag(null);
        this.speedPanel.setTag(null);
        this.trackPanel.setTag(null);
        this.statusGroup.setTag(null);
        this.separatorTop.setTag(null);
        this.separatorBottom.setTag(null);
        this.speedIcon.setTag(null);
        this.trackIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.stationIcon.setTag(null);
        this.alertIcon.setTag(null);
        this.signalIcon.setTag(null);
        this.infoLayout.setTag(null);
        // Slots 0 and 21 are kept in this class rather than the superclass; both get listeners in
        // executeBindings.
        this.rootLayout = (ConstraintLayout) boundRefs[0];
        this.rootLayout.setTag(null);
        this.rowView = (View) boundRefs[21];
        this.rowView.setTag(null);
        this.titleText.setTag(null);
        this.trackText.setTag(null);
        this.timeText.setTag(null);
        this.distanceText.setTag(null);
        this.nextStationText.setTag(null);
        this.lineText.setTag(null);
        this.platformText.setTag(null);
        this.routeText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Ids 1, 2, 3, 5, 6, 7, 8 and 9 go to click handlers and id 4 to the long-click handler.
        // _internalCallbackOnClick has no branch for 4, and the long-click callback ignores its
        // id.
        this.stationClickListener = new ClickHandler2(this, 6);
        this.departureClickListener = new ClickHandler2(this, 2);
        this.arrivalClickListener = new ClickHandler2(this, 9);
        this.kmClickListener = new ClickHandler2(this, 5);
        this.rootClickListener = new ClickHandler2(this, 1);
        this.secondClickListener = new ClickHandler2(this, 8);
        this.longClickListener = new LongClickHandler(this, 4);
        this.contentClickListener = new ClickHandler2(this, 7);
        this.detailClickListener = new ClickHandler2(this, 3);
        // Only requests a rebind; dirtyFlags is still -1 from its initializer, so the pending pass
        // attaches the listeners and binds all model data.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mask;
        StationItem model;
        DetailCallbacks callback;

        // Flags are read and cleared together under the lock, so an invalidation during the view
        // updates sets new bits for the next pass instead of being lost.
        synchronized (this) {
            mask = dirtyFlags;
            dirtyFlags = 0L;
        }
        // headerModel and dataModel are read once, after the lock; the whole pass uses these
        // copies even if the fields change meanwhile.
        model = headerModel;
        callback = dataModel;
        // 11 = 8 | 2 | 1, so any of bits 1, 2 or 8 needs the columns. Mask 2 runs only the
        // name-column part and the signal icon. Mask 1 fills every row view but leaves the
        // listeners alone, and mask 8 does everything.
        boolean modelDirty = (mask & 11L) != 0L;
        // These defaults remain when the item, its columns or a column is null, so the helpers
        // receive null texts and pictograms and false flags.
        String departureSecondText = null;
        String stayTimeSec = null;
        Pictogram arrivalImg = null;
        String departureText = null;
        String kmPosText = null;
        Pictogram departureImg = null;
        String stayTimeText = null;
        Pictogram stayImg = null;
        Pictogram nameImg = null;
        boolean hasTtpImages = false;
        boolean trackUpdated = false;
        DisplaySettings settings = null;
        boolean stayVisible = false;
        boolean selected = false;
        ArrayList<Pictogram> precautions = null;
        String arrivalSecondText = null;
        String arrivalText = null;
        ColumnName name = null;
        boolean trackActive = false;

        if (modelDirty) {
            RowXmlColumns columns = null;
            if (model != null) {
                columns = model.columns;
            }
            // 9 = 8 | 1: these column values feed only the row-view updates, which run under the
            // same mask.
            if ((mask & 9L) != 0L) {
                ColumnDeparture departure = null;
                ColumnKmPosition kmPosition = null;
                ColumnStayTime stayTime = null;
                ColumnArrival arrival = null;
                ColumnPrecaution precaution = null;
                if (columns != null) {
                    departure = columns.columnDeparture;
                    kmPosition = columns.columnKmPosition;
                    stayTime = columns.columnStayTime;
                    arrival = columns.columnArrival;
                    precaution = columns.columnPrecaution;
                }
                if (departure != null) {
                    departureSecondText = departure.getSecondText();
                    departureImg = departure.isImgFront();
                    departureText = departure.getDepartureText();
                }
                if (kmPosition != null) {
                    kmPosText = kmPosition.getKmPositionTextInRow();
                }
                if (stayTime != null) {
                    stayVisible = stayTime.isTextVisible();
                    stayTimeText = stayTime.getStayTime();
                    stayImg = stayTime.getImg();
                    stayTimeSec = stayTime.getStayTimeSec();
                }
                if (arrival != null) {
                    arrivalText = arrival.getArrivText();
                    arrivalSecondText = arrival.getSecondText();
                    arrivalImg = arrival.isImgFront();
                }
                if (precaution != null) {
                    precautions = precaution.getList();
                }
            }
            // The name column is read outside the 9-mask check because the signal icon also needs
            // it when only bit 2 is dirty.
            if (columns != null) {
                name = columns.columnName;
            }
            if (name != null) {
                nameImg = name.isImgFront();
            }
            if ((mask & 9L) != 0L) {
                TracksInfo trackInfo = null;
                if (model != null) {
                    trackInfo = model.getTrackNumber();
                    hasTtpImages = model.hasTtpImages;
                    settings = model.getSettings();
                    // isExpanded becomes the selected flag given to setKmText below.
                    selected = model.isExpanded();
                }
                kotlin.Pair<java.util.Set<String>, java.util.List<String>> updates = null;
                androidx.databinding.ObservableBoolean state = null;
                if (trackInfo != null) {
                    updates = trackInfo.trackSet;
                    state = trackInfo.trackState;
                }
                // True only when trackSet exists and its first set is non-empty; a null pair or an
                // empty set both give false for separatorTop.
                trackUpdated = updates != null ? !updates.getFirst().isEmpty() : false;
                if (state != null) {
                    // The observable is read once per pass, so a later change appears only after
                    // another rebind.
                    trackActive = state.get();
                }
            }
        }
        // Listeners are attached only under bit 8, at construction or after invalidateAll. They
        // need no model, because each click reads headerModel and viewModel when it happens.
        if ((mask & 8L) != 0L) {
            // headerView gets id 7 (onArrivalClick), speedPanel 8 (onDepartureClick), stationIcon
            // 6 (emitRow), alertIcon 5 (onTtpInfoAlt) and rootLayout 1 (onRowClick). rowView 9 and
            // routeText 2 both call onKilometerClick, and noteText gets 3 (onTtpInfo) plus the
            // long-click 4 (onTtpInfoManual).
            this.headerView.setOnClickListener(this.contentClickListener);
            this.speedPanel.setOnClickListener(this.secondClickListener);
            this.stationIcon.setOnClickListener(this.stationClickListener);
            this.alertIcon.setOnClickListener(this.kmClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.rowView.setOnClickListener(this.arrivalClickListener);
            this.routeText.setOnClickListener(this.departureClickListener);
            this.noteText.setOnClickListener(this.detailClickListener);
            this.noteText.setOnLongClickListener(this.longClickListener);
        }
        if ((mask & 9L) != 0L) {
            // With no item set, the helpers get a null model and the default values from above.
            RowViewBindings.setWhiteBackground(this.speedPanel, model);
            RowViewBindings.setVisibleIfHoveredOrHasRemoteData(this.trackPanel, model);
            RowViewBindings.setBrakeVisibility(this.statusGroup, model);
            RowViewBindings.setVisibleOrGone(this.separatorTop, trackUpdated);
            RowViewBindings.setVisibleOrGone(this.separatorBottom, trackActive);
            RowViewBindings.setPictogram(this.speedIcon, stayImg);
            RowViewBindings.setPictogram(this.trackIcon, arrivalImg);
            RowViewBindings.setPictogram(this.arrowIcon, departureImg);
            RowViewBindings.setStationInfoIcon(this.stationIcon, hasTtpImages);
            RowViewBindings.setExtraInfoVisibility(this.alertIcon, model);
            RowViewBindings.fillPrecautionPictograms(this.infoLayout, precautions);
            RowViewBindings.setStationBackground(this.rootLayout, model);
            RowViewBindings.setStationActivity(this.titleText, model);
            // trackText and timeText both follow the stay-time column's visibility, and each gets
            // its visibility before its text.
            RowViewBindings.setVisibleOrHidden(this.trackText, stayVisible);
            RowViewBindings.setDisplayText(this.trackText, stayTimeText, settings);
            RowViewBindings.setVisibleOrHidden(this.timeText, stayVisible);
            RowViewBindings.setStyledText(this.timeText, stayTimeSec, settings);
            RowViewBindings.setDisplayText(this.distanceText, arrivalText, settings);
            RowViewBindings.setTextOrHide(this.nextStationText, arrivalSecondText);
            RowViewBindings.setDisplayText(this.lineText, departureText, settings);
            RowViewBindings.setTextOrHide(this.platformText, departureSecondText);
            // Kotlin top-level function; selected comes from model.isExpanded().
            app.stations.RowViewBindingsKt.setKmText(this.routeText, kmPosText, selected);
            RowViewBindings.setColumnName(this.noteText, name, settings);
        }
        // Runs under bit 1, 2 or 8, because the signal icon depends on the DetailCallbacks copy as
        // well as the name column.
        if (modelDirty) {
            RowViewBindings.setPictogramWithSquiggle(this.signalIcon, nameImg, name, callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Sets only bit 8, which every mask in executeBindings contains, so one invalidation rebinds
     * listeners and all model data. The flags are replaced, not ORed, but 8 already covers every
     * pending bit.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * which is the id of the handler that fired, and ids 2 and 9 both call onKilometerClick. Each
     * branch reads headerModel and viewModel at click time and does nothing when viewModel is
     * null; a null headerModel is passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int which, View callbackArg_0) {
        StationItem m;
        XmlFragmentViewModel vm;
        if (which == 1) {
            m = headerModel;
            vm = viewModel;
            if (vm != null) {
                vm.onRowClick(m);
            }
        } else if (which == 2) {
            m = headerModel;
            vm = viewModel;
            if (vm != null) {
                vm.onKilometerClick(m);
            }
        } else if (which == 3) {
            m = headerModel;
            vm = viewModel;
            if (vm != null) {
                vm.onTtpInfo(m);
            }
        } else if (which == 5) {
            m = headerModel;
            vm = viewModel;
            if (vm != null) {
                vm.onTtpInfoAlt(m);
            }
        } else if (which == 6) {
            m = headerModel;
            vm = viewModel;
            if (vm != null) {
                vm.emitRow(m);
            }
        } else if (which == 7) {
            m = headerModel;
            vm = viewModel;
            if (vm != null) {
                vm.onArrivalClick(m);
            }
        } else if (which == 8) {
            m = headerModel;
            vm = viewModel;
            if (vm != null) {
                vm.onDepartureClick(m);
            }
        } else if (which == 9) {
            m = headerModel;
            vm = viewModel;
            if (vm != null) {
                vm.onKilometerClick(m);
            }
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        StationItem m = headerModel;
        XmlFragmentViewModel vm = viewModel;
        boolean status = false;
        if (vm != null) {
            vm.onTtpInfoManual(m);
            status = true;
        }
        return status;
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
