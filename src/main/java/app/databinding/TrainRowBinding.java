/*
 * Binds one timetable row layout to a StationItem and routes taps on its views to
 * XmlFragmentViewModel. The constructor pulls 52 views from the inflated layout and passes most of
 * them positionally to the superclass. It clears their tags, creates one numbered handler per
 * clickable view, then calls invalidateAll(). executeBindings() takes and clears dirtyFlags under
 * the lock and reads rowModel and rowCallback. From the row's columns, track info and signal state
 * it derives texts, pictograms and flags, and pushes them into the views through RowViewBindings.
 * Taps return as a number to _internalCallbackOnClick, which passes the current rowModel to the
 * matching view-model method.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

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
import cz.melterel.etd.xmlttp.model.row.ColumnTrack;
import cz.melterel.etd.xmlttp.model.row.ColumnTrainNumber;

import java.util.ArrayList;

import app.model.rows.DisplaySettings;
import app.model.rows.RowXmlColumns;
import app.model.rows.RowXmlVisualData;
import app.model.rows.TracksInfo;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

import app.callbacks.ClickCallbackListener;
import app.callbacks.ClickHandler;
import app.callbacks.ClickHandler2;
import app.callbacks.LongClickHandler;


public final class TrainRowBinding extends BaseRowBinding implements ClickHandler, ClickCallbackListener {
    /**
     * Maps ids of views that carry no binding expression to fixed slots 28 to 51 of the bindings
     * array; the public constructor passes it to mapBindings. Slots 45 to 48 are handed on as the
     * three brake texts and trainSpeedValueText.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Each handler is built with this binding and a number. That number is matched against the
     * cases of _internalCallbackOnClick: 1 onRowClick, 2 and 3 onKilometerClick, 4 and 7
     * onTtpInfo, 6 onTtpInfoAlt and 8 onArrivalClick.
     */
    public final ClickHandler2 clickCallback3;
    public final ClickHandler2 clickCallback7;
    public final ClickHandler2 clickCallback6;
    public final ClickHandler2 clickCallback8;
    public final ClickHandler2 clickCallback1;
    public final ClickHandler2 clickCallback4;
    public final ClickHandler2 clickCallback2;
    /**
     * Number 5 has no case in the click switch; _internalCallbackOnLongClick handles the long
     * press and ignores the number.
     */
    public final LongClickHandler longClickCallback5;
    /**
     * Pending-change bits. Bit 8 is what invalidateAll() sets and is part of every mask
     * executeBindings() tests (8, 9 and 11), so it redoes everything including the listeners. Bit
     * 1 redoes all row data but not the listeners. Bit 2 redoes only the focus lines and the brake
     * icon. Any nonzero value makes hasPendingBindings() true.
     */
    public long dirtyFlags;
    /**
     * Slot 0 of the bindings array, the layout root; it takes the whole-row tap (handler 1) and
     * the station background.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Slot 7; nothing is bound into it here, it only serves as a second tap target for
     * onKilometerClick (handler 3).
     */
    public final View mboundView7;
    /**
     * Handler number 9: taps on topDivider call onDepartureClick.
     */
    public final ClickHandler2 topDividerClickHandler;

    // Views without binding expressions, mapped to their index in the bindings array
    static {
        viewIndexMap.put(R.id.barrier_bottom_item_station_in_xml, 28);
        viewIndexMap.put(R.id.guideline_a_0, 29);
        viewIndexMap.put(R.id.divider_a_0, 30);
        viewIndexMap.put(R.id.divider_e, 31);
        viewIndexMap.put(R.id.guideline_a, 32);
        viewIndexMap.put(R.id.guideline_a2, 33);
        viewIndexMap.put(R.id.divider_a, 34);
        viewIndexMap.put(R.id.divider_a2, 35);
        viewIndexMap.put(R.id.guideline_b, 36);
        viewIndexMap.put(R.id.divider_b, 37);
        viewIndexMap.put(R.id.guideline_c, 38);
        viewIndexMap.put(R.id.divider_c, 39);
        viewIndexMap.put(R.id.guideline_c5, 40);
        viewIndexMap.put(R.id.divider_c5, 41);
        viewIndexMap.put(R.id.guideline_d, 42);
        viewIndexMap.put(R.id.guideline_d2, 43);
        viewIndexMap.put(R.id.divider_d, 44);
        viewIndexMap.put(R.id.tv_brake_, 45);
        viewIndexMap.put(R.id.tv_brake1, 46);
        viewIndexMap.put(R.id.tv_train_speed, 47);
        viewIndexMap.put(R.id.tv_brake_2, 48);
        viewIndexMap.put(R.id.guideline_brake_half_vertically, 49);
        viewIndexMap.put(R.id.guideline_brake_half_horizontally, 50);
        viewIndexMap.put(R.id.divider_horizon_a, 51);
    }

    /**
     * Slots are passed by position, so their order must match the superclass constructor's
     * parameter order, and a swap between two slots of the same view type still compiles. The
     * final null is the obj argument. Slots 45, 46, 48 and 47 are the viewIndexMap entries
     * tv_brake_, tv_brake1, tv_brake_2 and tv_train_speed.
     */
    private TrainRowBinding(View root, Object[] bindings) {
        super(root, (View) bindings[15], (View) bindings[16], (View) bindings[4],
                (View) bindings[25], (View) bindings[3], (View) bindings[2], (View) bindings[1], (ImageView) bindings[18], (ImageView) bindings[13],
                (ImageView) bindings[21], (ImageView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[6],
                (LinearLayout) bindings[12], (TextView) bindings[9], (TextView) bindings[45], (TextView) bindings[46],
                (TextView) bindings[48], (TextView) bindings[20], (TextView) bindings[19],
                (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[5],
                (TextView) bindings[8], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[47], (Group) bindings[24], null);
        // The -1 is overwritten with 8 when invalidateAll() runs at the end of this constructor.
        this.dirtyFlags = -1L;
        // Clears the tag of each view that the bindings write to or listen on; the views reached
        // only through viewIndexMap are left as they are.
        this.leftDivider.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.horizontalDivider.setTag(null);
        this.verticalDivider.setTag(null);
        this.detailGroup.setTag(null);
        this.brakeDivider.setTag(null);
        this.brakeSeparator.setTag(null);
        this.frontIcon.setTag(null);
        this.doorIcon.setTag(null);
        this.stationIcon.setTag(null);
        this.directionIcon.setTag(null);
        this.warningIcon.setTag(null);
        this.brakeIcon.setTag(null);
        this.summaryLayout.setTag(null);
        // Slot 0 is cast to ConstraintLayout, so a layout whose root is of another type fails here
        // with a ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        View view3 = (View) bindings[7];
        this.mboundView7 = view3;
        view3.setTag(null);
        this.nameText.setTag(null);
        this.stayTimeLabel.setTag(null);
        this.stayTimeText.setTag(null);
        this.arrivalText.setTag(null);
        this.arrivalSecondText.setTag(null);
        this.departureText.setTag(null);
        this.departureSecondText.setTag(null);
        this.precautionText.setTag(null);
        this.brakeText.setTag(null);
        this.brakeHalfText.setTag(null);
        this.trainSpeedText.setTag(null);
        setRootTag(root);
        // The handlers are created after every view is assigned and before invalidateAll(), so the
        // pass that attaches them finds them all set.
        this.clickCallback3 = new ClickHandler2(this, 3);
        this.clickCallback7 = new ClickHandler2(this, 7);
        this.clickCallback6 = new ClickHandler2(this, 6);
        this.clickCallback8 = new ClickHandler2(this, 8);
        this.clickCallback1 = new ClickHandler2(this, 1);
        this.clickCallback4 = new ClickHandler2(this, 4);
        this.clickCallback2 = new ClickHandler2(this, 2);
        this.longClickCallback5 = new LongClickHandler(this, 5);
        this.topDividerClickHandler = new ClickHandler2(this, 9);
        // Sets bit 8, so the first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    public TrainRowBinding(View root) {
        // The array has 52 slots: 0 to 27 hold the root and the views passed on or bound above,
        // and 28 to 51 hold the viewIndexMap entries.
        this(root, mapBindings(null, root, 52, null, viewIndexMap));
    }


    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a bit raised while this pass runs
            // is kept for the next pass rather than wiped.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Snapshots of rowModel and rowCallback. The rest of the pass uses only these locals, so
        // replacing the fields mid-pass cannot mix values from two rows.
        StationItem xmlStateHolder = this.rowModel;
        DetailCallbacks xmlActionState = this.rowCallback;
        // Example: j = 8 after invalidateAll() gives j2 = 8 and j3 = 8, so every value is
        // computed. j = 2 gives j2 = 2 but j3 = 0, so only columnName, isFocused and nameImgFront
        // are read, and the column values stay null.
        long j2 = 11 & j;
        boolean hasTtpImages;
        boolean arrivalActive;
        String trackText;
        String trainNumberText;
        DisplaySettings displaySettings;
        String kmPositionTextInRow;
        String departSecondText;
        String departText;
        Pictogram stayImg;
        String stayTimeSec;
        Pictogram nameImgFront;
        boolean isSelected;
        boolean trackSetHasPending;
        ArrayList<Pictogram> precautionList;
        Pictogram departureImgFront;
        boolean textVisible;
        Pictogram arrivalImgFront;
        String stayTime;
        String arrivSecondText;
        String arrivText;
        ColumnName columnName;
        boolean isFocused;
        if (j2 != 0) {
            RowXmlColumns rowXmlColumns;
            RowXmlVisualData rowXmlVisualData;
            // With rowModel null, columns and signal state stay null, and every derived value
            // below falls back to null or false before being handed to the RowViewBindings
            // helpers.
            if (xmlStateHolder != null) {
                rowXmlColumns = xmlStateHolder.columns;
                rowXmlVisualData = xmlStateHolder.getSignalState();
            } else {
                rowXmlVisualData = null;
                rowXmlColumns = null;
            }
            // Bits 1 or 8: the column and track values, which only the j & 9 block further down
            // uses.
            long j3 = 9 & j;
            if (j3 != 0) {
                ColumnKmPosition columnKmPosition;
                ColumnTrack columnTrack;
                ColumnTrainNumber columnTrainNumber;
                ColumnPrecaution columnPrecaution;
                ColumnDeparture columnDeparture;
                ColumnStayTime columnStayTime;
                ColumnArrival columnArrival;
                if (rowXmlColumns != null) {
                    columnKmPosition = rowXmlColumns.columnKmPosition;
                    columnTrack = rowXmlColumns.columnTrack;
                    columnTrainNumber = rowXmlColumns.columnTrainNumber;
                    columnPrecaution = rowXmlColumns.columnPrecaution;
                    columnDeparture = rowXmlColumns.columnDeparture;
                    columnStayTime = rowXmlColumns.columnStayTime;
                    columnArrival = rowXmlColumns.columnArrival;
                } else {
                    columnStayTime = null;
                    columnArrival = null;
                    columnPrecaution = null;
                    columnDeparture = null;
                    columnTrack = null;
                    columnTrainNumber = null;
                    columnKmPosition = null;
                }
                if (columnKmPosition != null) {
                    kmPositionTextInRow = columnKmPosition.getKmPositionTextInRow();
                } else {
                    kmPositionTextInRow = null;
                }
                if (columnTrack != null) {
                    trackText = columnTrack.getTrackText();
                } else {
                    trackText = null;
                }
                if (columnTrainNumber != null) {
                    trainNumberText = columnTrainNumber.getTrainNumberText();
                } else {
                    trainNumberText = null;
                }
                if (columnPrecaution != null) {
                    precautionList = columnPrecaution.getList();
                } else {
                    precautionList = null;
                }
                if (columnDeparture != null) {
                    departSecondText = columnDeparture.getSecondText();
                    departText = columnDeparture.getDepartureText();
                    departureImgFront = columnDeparture.isImgFront();
                } else {
                    departureImgFront = null;
                    departSecondText = null;
                    departText = null;
                }
                // textVisible later decides whether stayTimeLabel and stayTimeText are visible or
                // hidden; a missing stay-time column gives false.
                if (columnStayTime != null) {
                    textVisible = columnStayTime.isTextVisible();
                    stayImg = columnStayTime.getImg();
                    stayTimeSec = columnStayTime.getStayTimeSec();
                    stayTime = columnStayTime.getStayTime();
                } else {
                    stayTime = null;
                    textVisible = false;
                    stayImg = null;
                    stayTimeSec = null;
                }
                if (columnArrival != null) {
                    arrivSecondText = columnArrival.getSecondText();
                    arrivText = columnArrival.getArrivText();
                    arrivalImgFront = columnArrival.isImgFront();
                } else {
                    arrivalImgFront = null;
                    arrivSecondText = null;
                    arrivText = null;
                }
            } else {
                // Reached when only bit 2 is set; the column values are not needed because the j &
                // 9 block will not run.
                stayTime = null;
                arrivalImgFront = null;
                precautionList = null;
                departureImgFront = null;
                trackText = null;
                trainNumberText = null;
                kmPositionTextInRow = null;
                departSecondText = null;
                departText = null;
                textVisible = false;
                stayImg = null;
                stayTimeSec = null;
                arrivSecondText = null;
                arrivText = null;
            }
            // Computed whenever j2 is nonzero, outside the j3 branch. The focus lines and the
            // brake icon at the end of the pass need these even when only bit 2 changed.
            columnName = rowXmlColumns != null ? rowXmlColumns.columnName : null;
            isFocused = rowXmlVisualData != null ? rowXmlVisualData.isFocused : false;
            nameImgFront = columnName != null ? columnName.isImgFront() : null;
            if (j3 != 0) {
                TracksInfo tracksInfo;
                if (xmlStateHolder != null) {
                    tracksInfo = xmlStateHolder.getTrackNumber();
                    isSelected = xmlStateHolder.isExpanded();
                    // hasTtpImages later picks the directionIcon state through setStationInfoIcon.
                    hasTtpImages = xmlStateHolder.hasTtpImages;
                    displaySettings = xmlStateHolder.getSettings();
                } else {
                    tracksInfo = null;
                    displaySettings = null;
                    isSelected = false;
                    hasTtpImages = false;
                }
                androidx.databinding.ObservableBoolean trackState;
                kotlin.Pair<java.util.Set<String>, java.util.List<String>> trackSet;
                if (tracksInfo != null) {
                    trackSet = tracksInfo.trackSet;
                    trackState = tracksInfo.trackState;
                } else {
                    trackState = null;
                    trackSet = null;
                }
                // The first element of the track pair decides the brakeDivider group. A set
                // holding one entry gives true, while an empty set or a null pair gives false.
                trackSetHasPending = trackSet != null ? !trackSet.getFirst().isEmpty() : false;
                // Current value of the observable track state, shown through brakeSeparator. It is
                // read once per pass, so a later change appears only after another pass runs.
                arrivalActive = trackState != null ? trackState.get() : false;
            } else {
                arrivalActive = false;
                displaySettings = null;
                trackSetHasPending = false;
                isSelected = false;
                hasTtpImages = false;
            }
        } else {
            // No relevant bit is set (j & 11 is 0), so none of the three update blocks below runs
            // and these defaults are never written to a view.
            arrivalActive = false;
            textVisible = false;
            displaySettings = null;
            arrivText = null;
            arrivSecondText = null;
            arrivalImgFront = null;
            trackSetHasPending = false;
            stayImg = null;
            departureImgFront = null;
            stayTimeSec = null;
            precautionList = null;
            stayTime = null;
            isFocused = false;
            isSelected = false;
            hasTtpImages = false;
            departText = null;
            departSecondText = null;
            kmPositionTextInRow = null;
            columnName = null;
            trainNumberText = null;
            trackText = null;
            nameImgFront = null;
        }
        // Listeners are attached only on a bit-8 pass. They carry no row data, because each
        // handler reads rowModel at the moment of the tap.
        if ((j & 8) != 0) {
            this.leftDivider.setOnClickListener(this.clickCallback8);
            this.topDivider.setOnClickListener(this.topDividerClickHandler);
            this.directionIcon.setOnClickListener(this.clickCallback7);
            this.warningIcon.setOnClickListener(this.clickCallback6);
            this.rootLayout.setOnClickListener(this.clickCallback1);
            this.mboundView7.setOnClickListener(this.clickCallback3);
            this.precautionText.setOnClickListener(this.clickCallback2);
            this.brakeText.setOnClickListener(this.clickCallback4);
            // brakeText takes both a tap (handler 4, onTtpInfo) and a long press (handler 5,
            // onTtpInfoManual).
            this.brakeText.setOnLongClickListener(this.longClickCallback5);
        }
        // Bits 1 or 8: everything that depends on the row itself, its columns, track info and
        // display settings.
        if ((j & 9) != 0) {
            RowViewBindings.setWhiteBackground(this.topDivider, xmlStateHolder);
            RowViewBindings.setVisibleIfHoveredOrHasRemoteData(this.horizontalDivider, xmlStateHolder);
            RowViewBindings.setBrakeVisibility(this.detailGroup, xmlStateHolder);
            RowViewBindings.setVisibleOrGone(this.brakeDivider, trackSetHasPending);
            RowViewBindings.setVisibleOrGone(this.brakeSeparator, arrivalActive);
            RowViewBindings.setPictogram(this.frontIcon, stayImg);
            RowViewBindings.setPictogram(this.doorIcon, arrivalImgFront);
            RowViewBindings.setPictogram(this.stationIcon, departureImgFront);
            RowViewBindings.setStationInfoIcon(this.directionIcon, hasTtpImages);
            RowViewBindings.setExtraInfoVisibility(this.warningIcon, xmlStateHolder);
            RowViewBindings.fillPrecautionPictograms(this.summaryLayout, precautionList);
            // The root background and the name's active style both come straight from the row
            // snapshot, so a null row reaches these helpers as null.
            RowViewBindings.setStationBackground(this.rootLayout, xmlStateHolder);
            RowViewBindings.setStationActivity(this.nameText, xmlStateHolder);
            // stayTimeLabel and stayTimeText are shown or hidden together by textVisible, and then
            // get their styled text.
            RowViewBindings.setVisibleOrHidden(this.stayTimeLabel, textVisible);
            RowViewBindings.setStyledText(this.stayTimeLabel, stayTime, displaySettings);
            RowViewBindings.setVisibleOrHidden(this.stayTimeText, textVisible);
            RowViewBindings.setStyledText(this.stayTimeText, stayTimeSec, displaySettings);
            RowViewBindings.setStyledText(this.arrivalText, arrivText, displaySettings);
            RowViewBindings.setTextOrHide(this.arrivalSecondText, arrivSecondText);
            RowViewBindings.setStyledText(this.departureText, departText, displaySettings);
            RowViewBindings.setTextOrHide(this.departureSecondText, departSecondText);
            // precautionText shows the kilometre position and receives the row's expanded state
            // with it. Tapping it calls onKilometerClick.
            app.stations.RowViewBindingsKt.setKmText(this.precautionText, kmPositionTextInRow, isSelected);
            RowViewBindings.setColumnName(this.brakeText, columnName, displaySettings);
            RowViewBindings.setStyledText(this.brakeHalfText, trainNumberText, displaySettings);
            // trainSpeedText gets the track text without display settings, unlike the neighbouring
            // texts that go through setStyledText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainSpeedText, trackText);
        }
        // Bits 1, 2 or 8. The bottom and top lines and the brake icon depend on focus and the
        // callback object, so a bit-2 change reaches this block without recomputing the columns.
        if (j2 != 0) {
            RowViewBindings.updateBottomLineVisibility(this.bottomDivider, isFocused, xmlActionState);
            app.stations.RowViewBindingsKt.updateTopLineVisibility(this.verticalDivider, isFocused, xmlActionState);
            RowViewBindings.setPictogramWithSquiggle(this.brakeIcon, nameImgFront, columnName, xmlActionState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, including the 8 left by invalidateAll() until a pass
        // clears it.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Replaces all bits with 8. Because 8 lies in every mask, the next pass still redoes
        // everything.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int i, View callbackArg_0) {
        switch (i) {
            case 1:
                StationItem xmlStateHolder = this.rowModel;
                XmlFragmentViewModel xmlFragmentViewModel2 = this.fragmentViewModel;
                if (xmlFragmentViewModel2 != null) {
                    xmlFragmentViewModel2.onRowClick(xmlStateHolder);
                    return;
                }
                return;
            case 2:
                StationItem xmlStateHolder2 = this.rowModel;
                XmlFragmentViewModel xmlFragmentViewModel3 = this.fragmentViewModel;
                if (xmlFragmentViewModel3 != null) {
                    xmlFragmentViewModel3.onKilometerClick(xmlStateHolder2);
                    return;
                }
                return;
            case 3:
                StationItem xmlStateHolder3 = this.rowModel;
                XmlFragmentViewModel xmlFragmentViewModel4 = this.fragmentViewModel;
                if (xmlFragmentViewModel4 != null) {
                    xmlFragmentViewModel4.onKilometerClick(xmlStateHolder3);
                    return;
                }
                return;
            case 4:
                StationItem xmlStateHolder4 = this.rowModel;
                XmlFragmentViewModel xmlFragmentViewModel5 = this.fragmentViewModel;
                if (xmlFragmentViewModel5 != null) {
                    xmlFragmentViewModel5.onTtpInfo(xmlStateHolder4);
                    return;
                }
                return;
            case 6:
                StationItem xmlStateHolder5 = this.rowModel;
                XmlFragmentViewModel xmlFragmentViewModel6 = this.fragmentViewModel;
                if (xmlFragmentViewModel6 != null) {
                    xmlFragmentViewModel6.onTtpInfoAlt(xmlStateHolder5);
                    return;
                }
                return;
            case 7:
                StationItem xmlStateHolder6 = this.rowModel;
                XmlFragmentViewModel xmlFragmentViewModel7 = this.fragmentViewModel;
                if (xmlFragmentViewModel7 != null) {
                    xmlFragmentViewModel7.onTtpInfo(xmlStateHolder6);
                    return;
                }
                return;
            case 8:
                StationItem xmlStateHolder7 = this.rowModel;
                XmlFragmentViewModel xmlFragmentViewModel8 = this.fragmentViewModel;
                if (xmlFragmentViewModel8 != null) {
                    xmlFragmentViewModel8.onArrivalClick(xmlStateHolder7);
                    return;
                }
                return;
            case 9:
                StationItem xmlStateHolder8 = this.rowModel;
                XmlFragmentViewModel xmlFragmentViewModel9 = this.fragmentViewModel;
                if (xmlFragmentViewModel9 != null) {
                    xmlFragmentViewModel9.onDepartureClick(xmlStateHolder8);
                    return;
                }
                return;
            default:
                return;
        }
    }


    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        StationItem xmlStateHolder = this.rowModel;
        XmlFragmentViewModel xmlFragmentViewModel = this.fragmentViewModel;
        if (xmlFragmentViewModel != null) {
            xmlFragmentViewModel.onTtpInfoManual(xmlStateHolder);
            return true;
        }
        return false;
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
