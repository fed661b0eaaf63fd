/*
 * Binds one station row of the timetable list. The constructor resolves 50 view slots, passes most
 * of them to AbstractTrainRowBinding, aliases those inherited views under local names and builds
 * the click handlers. executeBindings unpacks rowModel's columns and rowCallback into texts,
 * pictograms and flags, then writes them through RowViewBindings and BitNumber. Dirty bits choose
 * the work: bit 8 installs listeners and redoes everything, bits 1 and 8 refresh item data, and
 * bit 2 refreshes the focus lines and squiggle icon. Clicks return through
 * _internalCallbackOnClick and reach fragmentViewModel with the current item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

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

import databinding.ViewDataBindingBase;
import app.callbacks.ClickCallbackListener;
import app.callbacks.ClickHandler;
import app.callbacks.ClickHandler2;
import app.callbacks.LongClickHandler;
import app.numeric.BitNumber;
import app.model.rows.DisplaySettings;
import app.model.rows.RowXmlColumns;
import app.model.rows.RowXmlVisualData;
import app.model.rows.TracksInfo;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;
import app.stations.RowViewBindings;

public final class StationRowBinding extends AbstractTrainRowBinding implements ClickHandler, ClickCallbackListener {

    /**
     * Maps layout ids to slots 28 to 49 of the 50-slot array read by the constructor. Slots 43 to
     * 46 go on to the superclass as text views; the other slots are only cast.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Pending-work bits, read and cleared by executeBindings under the object lock. The
     * constructor ends with invalidateAll, which replaces the -1 start value with 8.
     */
    public long dirtyFlags = -1L;

    /**
     * Each ClickHandler2 holds this binding and an id that _internalCallbackOnClick branches on.
     * The constructor assigns the ids, and a pass with bit 8 attaches the handlers to views.
     */
    public final ClickHandler2 containerClickListener;

    public final ClickHandler2 groupClickListener;

    public final ClickHandler2 rootClickListener;
    public final ClickHandler2 rowClickListener;

    public final ClickHandler2 bottomClickListener;

    public final ClickHandler2 iconClickListener;
    public final ClickHandler2 textClickListener;

    /**
     * Built with id 5, which no click branch handles. Long clicks go to
     * _internalCallbackOnLongClick, which ignores the id.
     */
    public final LongClickHandler longClickListener;

    /**
     * Slot 6 and slot 0 live in fields of this class rather than in the superclass, so the
     * constructor assigns them itself before clearing their tags.
     */
    public final View bottomView;
    public final ConstraintLayout rootLayout;
    public final ClickHandler2 viewModelClickListener;

    // The row's views under the names this class binds them by.
    private final View groupView = leftDivider;
    /**
     * Field initializers run right after the superclass constructor returns and before the
     * constructor body. Each alias therefore holds the view that the superclass stored from the
     * slot passed in.
     */
    private final View containerView = topDivider;
    private final View dividerView = bottomDivider;
    private final View bottomLineView = horizontalDivider;
    private final View alertIcon = verticalDivider;
    private final View topLineView = detailGroup;
    private final View brakeView = brakeDivider;
    private final View detailRowView = brakeSeparator;
    private final ImageView dayNightIcon = frontIcon;
    private final ImageView nightIcon = doorIcon;
    private final ImageView stationInfoIcon = directionIcon;
    private final ImageView infoIcon = warningIcon;
    private final ImageView squiggleIcon = brakeIcon;
    private final LinearLayout precautionLayout = summaryLayout;
    private final TextView directionText = nameText;
    private final TextView firstText = stayTimeLabel;
    private final TextView secondText = stayTimeText;
    private final TextView thirdText = arrivalText;
    private final TextView fourthText = arrivalSecondText;
    private final TextView fifthText = departureText;
    private final TextView sixthText = departureSecondText;
    private final TextView kmPositionText = precautionText;
    private final TextView nameView = brakeText;
    private final TextView trainNumberLabel = brakeHalfText;
    private final TextView trackLabel = trainSpeedText;

    static {
        viewIndexById.put(R.id.barrier_bottom_item_station_in_xml, 28);
        viewIndexById.put(R.id.guideline_a_0, 29);
        viewIndexById.put(R.id.divider_a_0, 30);
        viewIndexById.put(R.id.guideline_a, 31);
        viewIndexById.put(R.id.guideline_a2, 32);
        viewIndexById.put(R.id.divider_a2, 33);
        viewIndexById.put(R.id.guideline_b, 34);
        viewIndexById.put(R.id.divider_b, 35);
        viewIndexById.put(R.id.guideline_c, 36);
        viewIndexById.put(R.id.divider_c, 37);
        viewIndexById.put(R.id.guideline_c5, 38);
        viewIndexById.put(R.id.divider_c5, 39);
        viewIndexById.put(R.id.guideline_d, 40);
        viewIndexById.put(R.id.guideline_d2, 41);
        viewIndexById.put(R.id.divider_d, 42);
        // These four slots are passed to the superclass by number, so changing a slot here means
        // changing the matching super argument too.
        viewIndexById.put(R.id.tv_brake_, 43);
        viewIndexById.put(R.id.tv_brake1, 44);
        viewIndexById.put(R.id.tv_train_speed, 45);
        viewIndexById.put(R.id.tv_brake_2, 46);
        viewIndexById.put(R.id.guideline_brake_half_vertically, 47);
        viewIndexById.put(R.id.guideline_brake_half_horizontally, 48);
        viewIndexById.put(R.id.divider_horizon_a, 49);
    }

    public StationRowBinding(View view) {
        // 50 is the slot count and 49 the highest index used, so a view placed in a higher slot
        // needs a larger count.
        this(view, ViewDataBindingBase.mapBindings(view, 50, null, viewIndexById));
    }

    private StationRowBinding(View view, Object[] mapBindings) {
        // The arguments follow the superclass constructor's order, not slot order. Slot 15 comes
        // first, slots 43, 44 and 46 supply the brake texts, slot 45 supplies the speed text, slot
        // 24 supplies the Group, and the last argument is null.
        super(view, (View) mapBindings[15], (View) mapBindings[16], (View) mapBindings[11], (View) mapBindings[3],
                (View) mapBindings[25], (View) mapBindings[2], (View) mapBindings[1], (ImageView) mapBindings[18],
                (ImageView) mapBindings[13], (ImageView) mapBindings[21], (ImageView) mapBindings[10],
                (ImageView) mapBindings[9], (ImageView) mapBindings[5], (LinearLayout) mapBindings[12],
                (TextView) mapBindings[8], (TextView) mapBindings[43], (TextView) mapBindings[44],
                (TextView) mapBindings[46], (TextView) mapBindings[20], (TextView) mapBindings[19],
                (TextView) mapBindings[14], (TextView) mapBindings[17], (TextView) mapBindings[22],
                (TextView) mapBindings[23], (TextView) mapBindings[4], (TextView) mapBindings[7],
                (TextView) mapBindings[26], (TextView) mapBindings[27], (TextView) mapBindings[45],
                (Group) mapBindings[24], null);

        // views without fields are only checked for their type
        Barrier barrier = (Barrier) mapBindings[28];
        // Casting a null slot succeeds, so a missing view passes this point unnoticed; a view of
        // another type throws ClassCastException and construction fails.
        View dividerA0 = (View) mapBindings[30];
        View dividerA2 = (View) mapBindings[33];
        View dividerB = (View) mapBindings[35];
        View dividerC = (View) mapBindings[37];
        View dividerC5 = (View) mapBindings[39];
        View dividerD = (View) mapBindings[42];
        View dividerHorizonA = (View) mapBindings[49];
        Guideline guidelineA = (Guideline) mapBindings[31];
        Guideline guidelineA0 = (Guideline) mapBindings[29];
        Guideline guidelineA2 = (Guideline) mapBindings[32];
        Guideline guidelineB = (Guideline) mapBindings[34];
        Guideline guidelineBrakeHalfHorizontally = (Guideline) mapBindings[48];
        Guideline guidelineBrakeHalfVertically = (Guideline) mapBindings[47];
        Guideline guidelineC = (Guideline) mapBindings[36];
        Guideline guidelineC5 = (Guideline) mapBindings[38];
        Guideline guidelineD = (Guideline) mapBindings[40];
        Guideline guidelineD2 = (Guideline) mapBindings[41];

        // Each of these calls dereferences an alias, so an unfilled slot makes construction throw
        // NullPointerException here.
        this.groupView.setTag(null);
        this.containerView.setTag(null);
        this.dividerView.setTag(null);
        this.bottomLineView.setTag(null);
        this.alertIcon.setTag(null);
        this.topLineView.setTag(null);
        this.brakeView.setTag(null);
        this.detailRowView.setTag(null);
        this.dayNightIcon.setTag(null);
        this.nightIcon.setTag(null);
        this.stationIcon.setTag(null);
        this.stationInfoIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.squiggleIcon.setTag(null);
        this.precautionLayout.setTag(null);

        // A final field of this class, so it must be assigned in this constructor before its tag
        // can be cleared.
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);

        this.bottomView = (View) mapBindings[6];
        this.bottomView.setTag(null);

        this.directionText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.kmPositionText.setTag(null);
        this.nameView.setTag(null);
        this.trainNumberLabel.setTag(null);
        this.trackLabel.setTag(null);

        // invalidateAll runs only after every listener field is created, so the bit-8 pass that
        // attaches them finds them all set.
        setRootTag(view);
        // The ids pair with the click branches. 1 is the root and calls onRowClick. 2 is
        // kmPositionText and 3 is bottomView; both call onKilometerClick. 4 is nameView and 7 is
        // stationInfoIcon; both call onTtpInfo. 6 is infoIcon and calls onTtpInfoAlt. 8 is
        // groupView and calls onArrivalClick. 9 is containerView and calls onDepartureClick.
        this.containerClickListener = new ClickHandler2(this, 9);
        this.rowClickListener = new ClickHandler2(this, 7);
        this.groupClickListener = new ClickHandler2(this, 8);
        this.longClickListener = new LongClickHandler(this, 5);
        this.rootClickListener = new ClickHandler2(this, 1);
        this.viewModelClickListener = new ClickHandler2(this, 6);
        this.bottomClickListener = new ClickHandler2(this, 3);
        this.iconClickListener = new ClickHandler2(this, 2);
        this.textClickListener = new ClickHandler2(this, 4);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so an invalidateAll arriving
            // during the pass leaves work for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model and callback are read once, so the whole pass works from one item even if the
        // fields are reassigned while it runs.
        StationItem itemModel = this.rowModel;
        DetailCallbacks itemSettings = this.rowCallback;
        // Mask 11 is bits 1, 2 and 8, and mask 9 is bits 1 and 8. With flags 8, every block runs.
        // With flags 2, only the block at the end runs, and the column values stay unread.
        long modelOrSettingsDirty = dirtyFlags & 11L;
        ArrayList precautions;
        Pictogram departureImgFront;
        Pictogram arrivalImgFront;
        boolean hasTtpImages;
        DisplaySettings displaySettings;
        String trackText;
        String trainNumberText;
        String kmPositionTextInRow;
        String departureSecondText;
        Pictogram stayTimeImg;
        String stayTimeSec;
        String arrivText;
        Pictogram nameImgFront;
        boolean dataAvailable;
        boolean textVisible;
        String stayTime;
        String departureText;
        String arrivalSecondText;
        ColumnName columnName;
        boolean focused;
        // Every local gets a value on each path, null or false by default, so Java's
        // definite-assignment rule holds for the blocks below that read them.
        if (modelOrSettingsDirty != 0L) {
            RowXmlColumns columns;
            RowXmlVisualData visualData;
            if (itemModel != null) {
                columns = itemModel.columns;
                // The visual data supplies the focus flag for the line block. A null item leaves
                // both columns and visualData null, which turns each value derived below into null
                // or false.
                visualData = itemModel.getSignalState();
            } else {
                columns = null;
                visualData = null;
            }
            long modelDirty = dirtyFlags & 9L;
            // Columns are unpacked only for bit 1 or 8. A missing column leaves just its own
            // values null or false and does not affect the others.
            if (modelDirty != 0L) {
                ColumnKmPosition kmPositionColumn;
                ColumnTrack trackColumn;
                ColumnTrainNumber trainNumberColumn;
                ColumnPrecaution precautionColumn;
                ColumnDeparture departureColumn;
                ColumnStayTime stayTimeColumn;
                ColumnArrival arrivalColumn;
                if (columns != null) {
                    kmPositionColumn = columns.columnKmPosition;
                    trackColumn = columns.columnTrack;
                    trainNumberColumn = columns.columnTrainNumber;
                    precautionColumn = columns.columnPrecaution;
                    departureColumn = columns.columnDeparture;
                    stayTimeColumn = columns.columnStayTime;
                    arrivalColumn = columns.columnArrival;
                } else {
                    stayTimeColumn = null;
                    arrivalColumn = null;
                    precautionColumn = null;
                    departureColumn = null;
                    trackColumn = null;
                    trainNumberColumn = null;
                    kmPositionColumn = null;
                }
                if (kmPositionColumn != null) {
                    kmPositionTextInRow = kmPositionColumn.getKmPositionTextInRow();
                } else {
                    kmPositionTextInRow = null;
                }
                if (trackColumn != null) {
                    trackText = trackColumn.getTrackText();
                } else {
                    trackText = null;
                }
                if (trainNumberColumn != null) {
                    trainNumberText = trainNumberColumn.getTrainNumberText();
                } else {
                    trainNumberText = null;
                }
                // A missing precaution column gives fillPrecautionPictograms a null list.
                precautions = precautionColumn != null ? precautionColumn.getList() : null;
                if (departureColumn != null) {
                    departureSecondText = departureColumn.getSecondText();
                    departureText = departureColumn.getDepartureText();
                    departureImgFront = departureColumn.isImgFront();
                } else {
                    departureImgFront = null;
                    departureSecondText = null;
                    departureText = null;
                }
                if (stayTimeColumn != null) {
                    textVisible = stayTimeColumn.isTextVisible();
                    stayTimeImg = stayTimeColumn.getImg();
                    stayTimeSec = stayTimeColumn.getStayTimeSec();
                    stayTime = stayTimeColumn.getStayTime();
                } else {
                    stayTime = null;
                    textVisible = false;
                    stayTimeImg = null;
                    stayTimeSec = null;
                }
                if (arrivalColumn != null) {
                    arrivalSecondText = arrivalColumn.getSecondText();
                    arrivText = arrivalColumn.getArrivText();
                    arrivalImgFront = arrivalColumn.isImgFront();
                } else {
                    arrivalImgFront = null;
                    arrivalSecondText = null;
                    arrivText = null;
                }
            } else {
                // Reached when bit 2 is set without bit 1 or 8. These defaults are never written,
                // because the block that writes them requires the same bits.
                stayTime = null;
                arrivalImgFront = null;
                precautions = null;
                departureImgFront = null;
                trackText = null;
                trainNumberText = null;
                kmPositionTextInRow = null;
                departureSecondText = null;
                departureText = null;
                textVisible = false;
                stayTimeImg = null;
                stayTimeSec = null;
                arrivalSecondText = null;
                arrivText = null;
            }
            // Column name, focus and name pictogram are taken outside the bit-9 test, because the
            // last block needs them and also runs when bit 2 alone is set.
            if (columns != null) {
                columnName = columns.columnName;
            } else {
                columnName = null;
            }
            if (visualData != null) {
                focused = visualData.isFocused;
            } else {
                focused = false;
            }
            if (columnName != null) {
                nameImgFront = columnName.isImgFront();
            } else {
                nameImgFront = null;
            }
            if (modelDirty != 0L) {
                TracksInfo tracksInfo;
                if (itemModel != null) {
                    tracksInfo = itemModel.getTrackNumber();
                    hasTtpImages = itemModel.hasTtpImages;
                    displaySettings = itemModel.getSettings();
                } else {
                    tracksInfo = null;
                    displaySettings = null;
                    hasTtpImages = false;
                }
                androidx.databinding.ObservableBoolean trackData;
                if (tracksInfo != null) {
                    trackData = tracksInfo.trackState;
                } else {
                    trackData = null;
                }
                if (trackData != null) {
                    // trackState is read once with get() during this pass. Without track info the
                    // value is false, and that false is what setVisibleOrGone receives for
                    // detailRowView.
                    dataAvailable = trackData.get();
                } else {
                    dataAvailable = false;
                }
            } else {
                dataAvailable = false;
                displaySettings = null;
                hasTtpImages = false;
            }
        } else {
            // None of bits 1, 2 and 8 is set here, so no block below runs; these defaults exist
            // only to satisfy definite assignment.
            textVisible = false;
            arrivalImgFront = null;
            arrivText = null;
            departureText = null;
            precautions = null;
            departureImgFront = null;
            dataAvailable = false;
            stayTimeImg = null;
            stayTime = null;
            arrivalSecondText = null;
            displaySettings = null;
            stayTimeSec = null;
            focused = false;
            hasTtpImages = false;
            departureSecondText = null;
            kmPositionTextInRow = null;
            columnName = null;
            trainNumberText = null;
            trackText = null;
            nameImgFront = null;
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Listeners are attached only on bit 8. Because they read rowModel at click time, they
            // stay valid when the row is bound to another item without being reattached.
            this.groupView.setOnClickListener(this.groupClickListener);
            this.containerView.setOnClickListener(this.containerClickListener);
            this.stationInfoIcon.setOnClickListener(this.rowClickListener);
            this.infoIcon.setOnClickListener(this.viewModelClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.bottomView.setOnClickListener(this.bottomClickListener);
            this.kmPositionText.setOnClickListener(this.iconClickListener);
            this.nameView.setOnClickListener(this.textClickListener);
            // nameView carries both click id 4 and the long-click handler.
            this.nameView.setOnLongClickListener(this.longClickListener);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // Uses the values unpacked above. For firstText and secondText, visibility is set
            // before the text. kmPositionText and trackLabel go through BitNumber.setTextIfChanged
            // without displaySettings, while setDisplayText, setStyledText and setColumnName also
            // receive displaySettings.
            RowViewBindings.setWhiteBackground(this.containerView, itemModel);
            RowViewBindings.setVisibleIfHoveredOrHasRemoteData(this.dividerView, itemModel);
            RowViewBindings.setBrakeVisibility(this.alertIcon, itemModel);
            RowViewBindings.setBrakeVisibility(this.brakeView, itemModel);
            RowViewBindings.setVisibleOrGone(this.detailRowView, dataAvailable);
            RowViewBindings.setPictogram(this.dayNightIcon, stayTimeImg);
            RowViewBindings.setPictogram(this.nightIcon, arrivalImgFront);
            RowViewBindings.setPictogram(this.stationIcon, departureImgFront);
            RowViewBindings.setStationInfoIcon(this.stationInfoIcon, hasTtpImages);
            RowViewBindings.setExtraInfoVisibility(this.infoIcon, itemModel);
            RowViewBindings.fillPrecautionPictograms(this.precautionLayout, precautions);
            RowViewBindings.setStationBackground(this.rootLayout, itemModel);
            RowViewBindings.setStationActivity(this.directionText, itemModel);
            RowViewBindings.setVisibleOrHidden(this.firstText, textVisible);
            RowViewBindings.setDisplayText(this.firstText, stayTime, displaySettings);
            RowViewBindings.setVisibleOrHidden(this.secondText, textVisible);
            RowViewBindings.setStyledText(this.secondText, stayTimeSec, displaySettings);
            RowViewBindings.setDisplayText(this.thirdText, arrivText, displaySettings);
            RowViewBindings.setTextOrHide(this.fourthText, arrivalSecondText);
            RowViewBindings.setDisplayText(this.fifthText, departureText, displaySettings);
            RowViewBindings.setTextOrHide(this.sixthText, departureSecondText);
            BitNumber.setTextIfChanged(this.kmPositionText, kmPositionTextInRow);
            RowViewBindings.setColumnName(this.nameView, columnName, displaySettings);
            RowViewBindings.setDisplayText(this.trainNumberLabel, trainNumberText, displaySettings);
            BitNumber.setTextIfChanged(this.trackLabel, trackText);
        }
        if (modelOrSettingsDirty != 0L) {
            // Depends on rowCallback as well as the focus flag, which is why bit 2 alone reaches
            // this block. A null item gives focused false and a null columnName.
            RowViewBindings.updateBottomLineVisibility(this.bottomLineView, focused, itemSettings);
            app.stations.RowViewBindingsKt.updateTopLineVisibility(this.topLineView, focused, itemSettings);
            RowViewBindings.setPictogramWithSquiggle(this.squiggleIcon, nameImgFront, columnName, itemSettings);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count; it checks no nested binding.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any other pending bits are overwritten with 8. Since 8 passes all three masks (11, 9
            // and 8), the next pass redoes every block, so nothing pending is lost.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void _internalCallbackOnClick(int i, View callbackArg_0) {
        // rowModel and fragmentViewModel are read at click time, so a click after a rebind reports
        // the new item. A null view model drops the click, but a null item is passed on as is. Id
        // 5 and any unknown id do nothing.
        if (i == 1) {
            StationItem item = this.rowModel;
            XmlFragmentViewModel model = this.fragmentViewModel;
            if (model != null) {
                model.onRowClick(item);
            }
        } else if (i == 2) {
            StationItem item = this.rowModel;
            XmlFragmentViewModel model = this.fragmentViewModel;
            if (model != null) {
                model.onKilometerClick(item);
            }
        } else if (i == 3) {
            StationItem item = this.rowModel;
            XmlFragmentViewModel model = this.fragmentViewModel;
            if (model != null) {
                model.onKilometerClick(item);
            }
        } else if (i == 4) {
            StationItem item = this.rowModel;
            XmlFragmentViewModel model = this.fragmentViewModel;
            if (model != null) {
                model.onTtpInfo(item);
            }
        } else if (i == 6) {
            StationItem item = this.rowModel;
            XmlFragmentViewModel model = this.fragmentViewModel;
            if (model != null) {
                model.onTtpInfoAlt(item);
            }
        } else if (i == 7) {
            StationItem item = this.rowModel;
            XmlFragmentViewModel model = this.fragmentViewModel;
            if (model != null) {
                model.onTtpInfo(item);
            }
        } else if (i == 8) {
            StationItem item = this.rowModel;
            XmlFragmentViewModel model = this.fragmentViewModel;
            if (model != null) {
                model.onArrivalClick(item);
            }
        } else if (i == 9) {
            StationItem item = this.rowModel;
            XmlFragmentViewModel model = this.fragmentViewModel;
            if (model != null) {
                model.onDepartureClick(item);
            }
        }
    }

    @Override
    public boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // Returns true, marking the long click as handled, only when a view model exists. sourceId
        // is not consulted, so any handler routed here ends in onTtpInfoManual.
        StationItem item = this.rowModel;
        XmlFragmentViewModel model = this.fragmentViewModel;
        if (model != null) {
            model.onTtpInfoManual(item);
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
