/*
 * Binds one row view to a StationItem, a DetailCallbacks and an XmlFragmentViewModel. The view
 * constructor has mapBindings fill 42 slots and hands most views to RowInfoBinding. It then
 * creates eight click listeners with fixed ids and calls invalidateAll. Each of the three setters
 * stores a value, sets one dirty bit and requests a rebind. executeBindings takes the bits,
 * derives texts, pictograms and flags from the item's columns, and pushes them through
 * RowViewBindings. Clicks return through _internalCallbackOnClick and
 * _internalCallbackOnLongClick, which read the item and view model at click time.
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

import app.model.rows.DetailCallbacks;
import app.model.rows.DisplaySettings;
import app.model.rows.RowXmlColumns;
import app.model.rows.StationItem;
import app.model.rows.TracksInfo;
import app.stations.RowViewBindings;
import app.numeric.BitNumber;
import androidx.databinding.ViewDataBinding;
import app.callbacks.ClickCallbackListener;
import app.callbacks.ClickHandler;
import app.callbacks.LongClickHandler;
import app.callbacks.ClickHandler2;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import cz.melterel.etd.xmlttp.model.Pictogram;
import cz.melterel.etd.xmlttp.model.row.ColumnArrival;
import cz.melterel.etd.xmlttp.model.row.ColumnDeparture;
import cz.melterel.etd.xmlttp.model.row.ColumnName;
import cz.melterel.etd.xmlttp.model.row.ColumnPrecaution;
import cz.melterel.etd.xmlttp.model.row.ColumnStayTime;

import java.util.ArrayList;

public final class TrainInfoRowBinding extends RowInfoBinding implements ClickHandler, ClickCallbackListener {

    /**
     * Maps view ids to the slots from 23 to 41, which mapBindings fills by id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 8 before any
     * rebind.
     */
    public long dirtyFlags = -1L;
    /**
     * These listeners are final and created once in the constructor, each with the id that the
     * click callbacks switch on.
     */
    public final ClickHandler2 fourthIconClickListener;
    public final ClickHandler2 detailsClickListener;
    public final LongClickHandler nameLongClickListener;
    public final ClickHandler2 areaClickListener;
    public final ClickHandler2 rootClickListener;
    public final ClickHandler2 highlightClickListener;
    public final ClickHandler2 nameClickListener;
    public final ClickHandler2 fifthIconClickListener;
    public final ConstraintLayout rootLayout;
    public final View detailsView;

    public TrainInfoRowBinding(final View view) {
        // Slot 0 is the root, slot 20 is the details view, and the id-mapped views from viewIdMap
        // fill slots 23 to 41.
        this(view, mapBindings(null, view, 42, null, viewIdMap));
    }

    // The row's views under the names this class binds them by.
    private final View click_area = topLeftView;
    /**
     * Field initializers run after the super constructor returns, so each alias reads an inherited
     * field that RowInfoBinding has already set.
     */
    private final View highlight_area = topRightView;
    private final View marker_view = bottomLeftView;
    private final View brake_separator = bottomRightView;
    private final Group info_group = groupLayout;
    private final View pending_indicator = separatorView;
    private final ImageView row_first_info_icon = firstIcon;
    private final ImageView row_second_info_icon = secondIcon;
    private final ImageView row_third_info_icon = thirdIcon;
    private final ImageView row_fourth_info_icon = fourthIcon;
    private final ImageView row_fifth_info_icon = fifthIcon;
    private final ImageView row_sixth_info_icon = sixthIcon;
    private final LinearLayout info_icons_row = rowContainer;
    private final TextView first_label = firstLabel;
    private final TextView fifth_label = fifthLabel;
    private final TextView sixth_label = sixthLabel;
    private final TextView seventh_label = seventhLabel;
    private final TextView eighth_label = eighthLabel;
    private final TextView ninth_label = ninthLabel;
    private final TextView tenth_label = tenthLabel;
    private final TextView eleventh_label = eleventhLabel;

    private TrainInfoRowBinding(final View view, Object[] objArray) {
        // Slots are passed in RowInfoBinding's parameter order, not in slot order. Twelve text
        // views go in, and this class aliases eight of them.
        super(null,
                view,
                ((View) objArray[11]),
                ((View) objArray[12]),
                ((View) objArray[7]),
                ((View) objArray[22]),
                ((Group) objArray[21]),
                (View) objArray[1],

                (ImageView) objArray[14],
                (ImageView) objArray[9],
                (ImageView) objArray[17],
                (ImageView) objArray[6],
                (ImageView) objArray[5],
                (ImageView) objArray[2],

                (LinearLayout) objArray[8],

                (TextView) objArray[4],
                (TextView) objArray[35],
                (TextView) objArray[36],
                (TextView) objArray[38],
                (TextView) objArray[16],
                (TextView) objArray[15],
                (TextView) objArray[10],
                (TextView) objArray[13],
                (TextView) objArray[18],
                (TextView) objArray[19],
                (TextView) objArray[3],
                (TextView) objArray[37]
        );
        // These locals hold the barrier, guidelines and dividers from viewIdMap, plus the views in
        // slots 11, 12, 7, 22 and 21 again.
        final Barrier barrier = (Barrier) objArray[23];
        final View view2 = (View) objArray[11];
        final View view3 = (View) objArray[12];
        final View view4 = (View) objArray[7];
        final View view5 = (View) objArray[25];
        final View view6 = (View) objArray[28];
        final View view7 = (View) objArray[30];
        final View view8 = (View) objArray[32];
        final View view9 = (View) objArray[34];
        final View view10 = (View) objArray[41];
        final View view11 = (View) objArray[22];
        final Group group = (Group) objArray[21];
        final Guideline guideline = (Guideline) objArray[26];
        final Guideline guideline2 = (Guideline) objArray[24];
        final Guideline guideline3 = (Guideline) objArray[27];
        final Guideline guideline4 = (Guideline) objArray[40];
        final Guideline guideline5 = (Guideline) objArray[39];
        final Guideline guideline6 = (Guideline) objArray[29];
        final Guideline guideline7 = (Guideline) objArray[31];
        final Guideline guideline8 = (Guideline) objArray[33];

        // Each tag is cleared once mapBindings has located its view.
        this.click_area.setTag(null);
        this.highlight_area.setTag(null);
        this.marker_view.setTag(null);
        this.brake_separator.setTag(null);
        this.info_group.setTag(null);
        this.pending_indicator.setTag(null);
        this.row_first_info_icon.setTag(null);
        this.row_second_info_icon.setTag(null);
        this.row_third_info_icon.setTag(null);
        this.row_fourth_info_icon.setTag(null);
        this.row_fifth_info_icon.setTag(null);
        this.row_sixth_info_icon.setTag(null);
        this.info_icons_row.setTag(null);

        // The root layout and the details view are fields of this class, not of RowInfoBinding.
        // Because they are final, they must be assigned here in the constructor.
        this.rootLayout = (ConstraintLayout) objArray[0];
        this.rootLayout.setTag(null);

        this.detailsView = (View) objArray[20];
        this.detailsView.setTag(null);

        this.first_label.setTag(null);
        this.fifth_label.setTag(null);
        this.sixth_label.setTag(null);
        this.seventh_label.setTag(null);
        this.eighth_label.setTag(null);
        this.ninth_label.setTag(null);
        this.tenth_label.setTag(null);
        this.eleventh_label.setTag(null);

        // setRootTag ties this binding to the root view.
        setRootTag(view);

        // Click callbacks
        this.fourthIconClickListener = new ClickHandler2(this, 5);
        // The ids match the click switch: 1 root row, 2 name label, 4 fifth icon, 5 fourth icon, 6
        // click area, 7 highlight area and 8 details view. Id 3 is the name label's long click,
        // which is handled separately.
        this.detailsClickListener = new ClickHandler2(this, 8);
        this.areaClickListener = new ClickHandler2(this, 6);
        this.rootClickListener = new ClickHandler2(this, 1);
        this.highlightClickListener = new ClickHandler2(this, 7);
        this.nameLongClickListener = new LongClickHandler(this, 3);
        this.nameClickListener = new ClickHandler2(this, 2);
        this.fifthIconClickListener = new ClickHandler2(this, 4);

        // The flags become 8, which matches both 0xB and 9. The first rebind therefore attaches
        // the listeners and renders the row from whatever item is set, including a null item.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        // Flags are read and cleared under the lock, so a setter that runs during the rebind
        // leaves its bit for the next pass.
        final long vDirtyFlags;
        synchronized (this) {
            vDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each variable is read into a local once, so a setter that runs during this pass cannot
        // mix old and new values within it.
        final StationItem stationItem = this.item;
        final DetailCallbacks detailCallbacks = this.detailCallbacks;

        // dirty covers bits 1, 2 and 8. Bit 4, the view model, is left out because no view depends
        // on it. For example, after setViewModel alone the flags are 4, dirty is 0, and nothing is
        // redrawn.
        final long dirty = 0xBL & vDirtyFlags;
        boolean hasTtp;
        String departureText;
        String stayTimeSec;
        String departureSecondText;
        Pictogram departureImg;
        boolean stayTimeVisible;
        String stayTime;
        String arrivalText;
        String arrivalSecondText;
        Pictogram nameImg;
        String nameText;
        DisplaySettings displaySettings;
        Pictogram arrivalImg;
        boolean hasPending;
        ArrayList<Pictogram> precautions;
        Pictogram stayTimeImg;
        ColumnName columnName;
        // Every branch that is not taken sets its derived values to null or false, and that is
        // what the row shows when the item or a column is missing.
        if (dirty != 0L) {
            final RowXmlColumns columns;
            if (stationItem != null) {
                columns = stationItem.columns;
            } else {
                columns = null;
            }

            // itemDirty covers bits 1 and 8, the cases where the item's own values must be read
            // again. A change to bit 2 alone skips them.
            final long itemDirty = vDirtyFlags & 9L;

            if (itemDirty != 0L) {
                ColumnDeparture columnDeparture;
                ColumnStayTime columnStayTime;
                ColumnArrival columnArrival;
                ColumnPrecaution columnPrecaution;

                // A missing columns object leaves every column and all values derived from it
                // null, and stayTimeVisible false.
                if (columns != null) {
                    columnDeparture = columns.columnDeparture;
                    columnStayTime = columns.columnStayTime;
                    columnArrival = columns.columnArrival;
                    columnPrecaution = columns.columnPrecaution;
                } else {
                    columnArrival = null;
                    columnPrecaution = null;
                    columnDeparture = null;
                    columnStayTime = null;
                }

                if (columnDeparture != null) {
                    departureSecondText = columnDeparture.getSecondText();
                    departureImg = columnDeparture.isImgFront();
                    departureText = columnDeparture.getDepartureText();
                } else {
                    departureText = null;
                    departureSecondText = null;
                    departureImg = null;
                }

                if (columnStayTime != null) {
                    stayTimeVisible = columnStayTime.isTextVisible();
                    stayTime = columnStayTime.getStayTime();
                    stayTimeImg = columnStayTime.getImg();
                    stayTimeSec = columnStayTime.getStayTimeSec();
                } else {
                    stayTimeSec = null;
                    stayTimeVisible = false;
                    stayTime = null;
                    stayTimeImg = null;
                }

                if (columnArrival != null) {
                    arrivalText = columnArrival.getArrivText();
                    arrivalSecondText = columnArrival.getSecondText();
                    arrivalImg = columnArrival.isImgFront();
                } else {
                    arrivalImg = null;
                    arrivalText = null;
                    arrivalSecondText = null;
                }

                // precautions stays null when the column is missing, and fillPrecautionPictograms
                // receives that null.
                if (columnPrecaution != null) {
                    precautions = columnPrecaution.getList();
                } else {
                    precautions = null;
                }
            } else {
                arrivalImg = null;
                precautions = null;
                departureText = null;
                stayTimeSec = null;
                departureSecondText = null;
                departureImg = null;
                stayTimeVisible = false;
                stayTime = null;
                stayTimeImg = null;
                arrivalText = null;
                arrivalSecondText = null;
            }

            // columnName is read whenever dirty is set, including when only bit 2 is set, because
            // setPictogramWithSquiggle below also depends on detailCallbacks.
            if (columns != null) {
                columnName = columns.columnName;
            } else {
                columnName = null;
            }

            if (columnName != null) {
                nameImg = columnName.isImgFront();
            } else {
                nameImg = null;
            }

            // nameText is used only inside the bit-9 block, so it stays null when only bit 2
            // changed.
            if (itemDirty != 0L && columnName != null) {
                nameText = columnName.getNameText();
            } else {
                nameText = null;
            }

            // Track info, TTP and display settings are read again only when the item bits are set.
            // A null item gives hasTtp false, no settings and no tracks.
            if (itemDirty != 0L) {
                final TracksInfo tracksInfo;
                if (stationItem != null) {
                    tracksInfo = stationItem.getTrackNumber();
                    hasTtp = stationItem.hasTtpImages;
                    displaySettings = stationItem.getSettings();
                } else {
                    hasTtp = false;
                    displaySettings = null;
                    tracksInfo = null;
                }

                final kotlin.Pair<java.util.Set<String>, java.util.List<String>> dataHolder;
                if (tracksInfo != null) {
                    dataHolder = tracksInfo.trackSet;
                } else {
                    dataHolder = null;
                }

                if (dataHolder != null) {
                    // hasPending is true when the first component of trackSet, a set of strings,
                    // holds at least one element. An empty set or missing track info gives false.
                    hasPending = !dataHolder.getFirst().isEmpty();
                } else {
                    hasPending = false;
                }
            } else {
                hasPending = false;
                displaySettings = null;
                hasTtp = false;
            }
        } else {
            // When none of bits 1, 2 and 8 is set, the rest of the method writes no view. These
            // defaults exist only to satisfy Java's definite assignment.
            stayTimeVisible = false;
            arrivalImg = null;
            hasPending = false;
            stayTimeImg = null;
            departureImg = null;
            precautions = null;
            stayTime = null;
            displaySettings = null;
            hasTtp = false;
            stayTimeSec = null;
            arrivalText = null;
            arrivalSecondText = null;
            departureText = null;
            departureSecondText = null;
            nameText = null;
            columnName = null;
            nameImg = null;
        }

        // Listeners are attached only on a full rebind
        if ((vDirtyFlags & 8L) != 0L) {
            // Bit 8 is set by invalidateAll and by none of the setters, so setTrainInfo's bit 1
            // alone leaves the listeners in place. The eleventh label carries both the name click
            // and the long click.
            this.click_area.setOnClickListener(this.areaClickListener);
            this.highlight_area.setOnClickListener(this.highlightClickListener);
            this.row_fourth_info_icon.setOnClickListener(this.fourthIconClickListener);
            this.row_fifth_info_icon.setOnClickListener(this.fifthIconClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.detailsView.setOnClickListener(this.detailsClickListener);
            this.eleventh_label.setOnClickListener(this.nameClickListener);
            this.eleventh_label.setOnLongClickListener(this.nameLongClickListener);
        }

        // Bit 1 or bit 8 redraws every view driven by the item. For example, setBrakeInfo alone
        // gives flags 2, and 2 & 9 is 0, so only the sixth icon below is refreshed.
        if ((vDirtyFlags & 9L) != 0L) {

            // These adapters receive the whole item, which may be null, rather than a value
            // derived from it.
            RowViewBindings.setWhiteBackground(this.highlight_area, stationItem);

            RowViewBindings.setVisibleIfHoveredOrHasRemoteData(this.marker_view, stationItem);

            RowViewBindings.setBrakeVisibility(this.brake_separator, stationItem);

            // The brake separator and the info group share one visibility rule, both set through
            // setBrakeVisibility.
            RowViewBindings.setBrakeVisibility(this.info_group, stationItem);

            RowViewBindings.setVisibleOrGone(this.pending_indicator, hasPending);

            // The first three icons show the stay-time, arrival and departure pictograms. The
            // fourth shows a station icon chosen by hasTtp.
            RowViewBindings.setPictogram(this.row_first_info_icon, stayTimeImg);
            RowViewBindings.setPictogram(this.row_second_info_icon, arrivalImg);
            RowViewBindings.setPictogram(this.row_third_info_icon, departureImg);
            RowViewBindings.setStationInfoIcon(this.row_fourth_info_icon, hasTtp);

            RowViewBindings.setExtraInfoVisibility(this.row_fifth_info_icon, stationItem);

            RowViewBindings.fillPrecautionPictograms(this.info_icons_row, precautions);
            RowViewBindings.setStationBackground(this.rootLayout, stationItem);

            RowViewBindings.setStationActivity(this.first_label, stationItem);

            // Both stay-time labels follow stayTimeVisible, and each has its visibility set before
            // its text.
            RowViewBindings.setVisibleOrHidden(this.fifth_label, stayTimeVisible);
            RowViewBindings.setDisplayText(this.fifth_label, stayTime, displaySettings);

            RowViewBindings.setVisibleOrHidden(this.sixth_label, stayTimeVisible);
            RowViewBindings.setStyledText(this.sixth_label, stayTimeSec, displaySettings);

            RowViewBindings.setDisplayText(this.seventh_label, arrivalText, displaySettings);

            RowViewBindings.setTextOrHide(this.eighth_label, arrivalSecondText);

            RowViewBindings.setDisplayText(this.ninth_label, departureText, displaySettings);

            RowViewBindings.setTextOrHide(this.tenth_label, departureSecondText);

            // The name text is written first through setTextIfChanged. setColumnName then applies
            // the column and display settings to the same label.
            BitNumber.setTextIfChanged(this.eleventh_label, nameText);

            RowViewBindings.setColumnName(this.eleventh_label, columnName, displaySettings);
        }
        // Here dirty includes bit 2, so a new detailCallbacks alone still reaches the sixth icon.
        if (dirty != 0L) {
            RowViewBindings.setPictogramWithSquiggle(this.row_sixth_info_icon, nameImg, columnName, detailCallbacks);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches 0xB, 9 and 8, so it both reloads the row and reattaches the listeners.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, View callbackArg_0) {
        // n is the id that each ClickHandler2 was built with, and ids without a case, 3 included,
        // do nothing. Each case reads item and viewModel at click time and does nothing when
        // viewModel is null. A null item is passed on as it is.
        switch (n) {
            case 1: {
                final StationItem stationItem = this.item;
                final XmlFragmentViewModel model = this.viewModel;
                if (model != null) {
                    model.onRowClick(stationItem);
                }
                break;
            }
            // Ids 2 and 5, the name label and the fourth icon, both call onTtpInfo.
            case 2: {
                final StationItem stationItem = this.item;
                final XmlFragmentViewModel model = this.viewModel;
                if (model != null) {
                    model.onTtpInfo(stationItem);
                }
                break;
            }
            case 4: {
                final StationItem stationItem = this.item;
                final XmlFragmentViewModel model = this.viewModel;
                if (model != null) {
                    model.onTtpInfoAlt(stationItem);
                }
                break;
            }
            case 5: {
                final StationItem stationItem = this.item;
                final XmlFragmentViewModel model = this.viewModel;
                if (model != null) {
                    model.onTtpInfo(stationItem);
                }
                break;
            }
            case 6: {
                final StationItem stationItem = this.item;
                final XmlFragmentViewModel model = this.viewModel;
                if (model != null) {
                    model.onArrivalClick(stationItem);
                }
                break;
            }
            case 7: {
                final StationItem stationItem = this.item;
                final XmlFragmentViewModel model = this.viewModel;
                if (model != null) {
                    model.onDepartureClick(stationItem);
                }
                break;
            }
            case 8: {
                final StationItem stationItem = this.item;
                final XmlFragmentViewModel model = this.viewModel;
                if (model != null) {
                    model.onKilometerClick(stationItem);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked; the one LongClickHandler built in the constructor carries id 3.
        // The result is false while viewModel is null and true once the view model has been
        // called.
        final StationItem stationItem = this.item;
        final XmlFragmentViewModel model = this.viewModel;
        final boolean handled;
        if (model != null) {
            model.onTtpInfoManual(stationItem);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    static {
        // Slots 35 to 38 in this map are text views passed to RowInfoBinding. The other entries
        // are helpers that the constructor holds only as locals.
        viewIdMap.put(R.id.guideline_a_0, 24);
        viewIdMap.put(R.id.guideline_a, 26);
        viewIdMap.put(R.id.guideline_b, 27);
        viewIdMap.put(R.id.guideline_c, 29);
        viewIdMap.put(R.id.guideline_c5, 31);
        viewIdMap.put(R.id.guideline_d, 33);
        viewIdMap.put(R.id.guideline_brake_half_vertically, 39);
        viewIdMap.put(R.id.guideline_brake_half_horizontally, 40);

        viewIdMap.put(R.id.divider_a_0, 25);
        viewIdMap.put(R.id.divider_b, 28);
        viewIdMap.put(R.id.divider_c, 30);
        viewIdMap.put(R.id.divider_c5, 32);
        viewIdMap.put(R.id.divider_d, 34);
        viewIdMap.put(R.id.divider_horizon_a, 41);

        viewIdMap.put(R.id.barrier_bottom_item_station_in_xml, 23);

        viewIdMap.put(R.id.tv_brake_, 35);
        viewIdMap.put(R.id.tv_brake1, 36);
        viewIdMap.put(R.id.tv_brake_2, 38);
        viewIdMap.put(R.id.tv_train_speed, 37);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so variables reach this binding through the three typed setters
        // below.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The row's variables, as StationsXmlBinding hands them on: bit 1 the item, 2 the list order,
    // 4 the view model (read only by the clicks).
    public void setTrainInfo(StationItem trainInfo) {
        // Each setter stores its value before setting its bit under the lock, so the rebind that
        // requestRebind schedules sees the new value. Calls made before that rebind merge their
        // bits: setting the item and then the callbacks gives flags 3.
        this.item = trainInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    public void setBrakeInfo(DetailCallbacks brakeInfo) {
        this.detailCallbacks = brakeInfo;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    public void setViewModel(XmlFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is outside 0xB, so the resulting rebind redraws nothing and only clears the
            // flags.
            this.dirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }
}
