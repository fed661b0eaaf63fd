/*
 * Binds one timetable station row. The constructor maps a 40-slot view array, builds eight
 * callback handlers that route clicks back by numeric id, and marks everything dirty.
 * executeBindings reads stateHolder and actionState, derives every view value, then applies up to
 * three update blocks picked by dirtyFlags: bit 8 wires the listeners, bits 1 or 8 refresh the
 * row-derived views, and any of bits 1, 2 or 8 refreshes the name pictogram. The click callbacks
 * forward the current row to viewModel. The handler ids, the listener wiring and the switch cases
 * must agree for a click to reach the intended model method.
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

import app.stations.RowViewBindings;
import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import cz.melterel.etd.xmlttp.model.Pictogram;
import cz.melterel.etd.xmlttp.model.row.ColumnArrival;
import cz.melterel.etd.xmlttp.model.row.ColumnBrake;
import cz.melterel.etd.xmlttp.model.row.ColumnDeparture;
import cz.melterel.etd.xmlttp.model.row.ColumnName;
import cz.melterel.etd.xmlttp.model.row.ColumnPrecaution;
import cz.melterel.etd.xmlttp.model.row.ColumnStayTime;
import app.callbacks.ClickCallbackListener;
import app.callbacks.ClickHandler;
import app.callbacks.ClickHandler2;
import app.callbacks.LongClickHandler;
import app.numeric.BitNumber;
import app.model.rows.DisplaySettings;
import app.model.rows.RowXmlColumns;
import app.model.rows.StationItem;
import app.model.rows.TracksInfo;
import app.model.rows.DetailCallbacks;
import kotlin.Pair;
import java.util.List;
import java.util.Set;

import java.util.ArrayList;

/**
 * Each handler is built with this binding and an id, and the two callback methods below switch on
 * that id.
 */
public final class TrainDetailBinding extends XmlFragmentBinding4 implements ClickHandler, ClickCallbackListener {
   /**
    * Slots 24 to 39 hold the bottom barrier, the guidelines and the dividers; executeBindings
    * binds none of them to data.
    */
   public static final SparseIntArray indexByViewId;
   /**
    * The id in each constructor call below, not the field name, decides the model method. For
    * example, arrivalClickHandler has id 4, which calls onTtpInfoAlt.
    */
   public final ClickHandler2 arrivalClickHandler;
   public final View clickArea;
   public final ClickHandler2 clickAreaHandler;
   public final ClickHandler2 departureClickHandler;
   public final ClickHandler2 detailClickHandler;
   public final LongClickHandler detailLongClickHandler;
   /**
    * Pending-work bits, tested with masks 0xb, 9 and 8 in executeBindings and guarded by the
    * instance lock.
    */
   public long dirtyFlags;
   public final ClickHandler2 nameClickHandler;
   public final ClickHandler2 rootClickHandler;
   public final ConstraintLayout rootLayout;
   public final ClickHandler2 stayTimeClickHandler;
   // The base's views under the names this row binds them by.
   private final View actionArea = doCloseButton;
   private final View stateArea = doDay;
   private final View stateOverlay = doButtonTitleItalian;
   private final Group detailGroup = button4;
   private final View trackHighlight = imageView3;
   private final ImageView stayTimeImage = imageView4;
   private final ImageView arrivalImage = imageView5;
   private final ImageView departureImage = imageView6;
   private final ImageView modeIcon = imageView7;
   private final ImageView infoIcon = doButtonTitleEN;
   private final ImageView namePictogram = tv_focused;
   private final LinearLayout precautionsLayout = jobIcons;
   private final TextView directionLabel = correctNumber;
   private final TextView brakeLabel = textViewPin;
   private final TextView brakeUpperLabel = pace;
   private final TextView brakeLowerLabel = viewPinDecoder;
   private final TextView stayTimeLabel = ownerTextView;
   private final TextView stayTimeSecondsLabel = editText;
   private final TextView arrivalLabel = tv_equalized;
   private final TextView departureLabel = historyTitleView;
   private final TextView nameLabel = seismicCenterView;
   private final TextView brakeNoteLabel = wiperHitAreaTop;

   static {
      SparseIntArray ids = new SparseIntArray();
      indexByViewId = ids;
      ids.put(R.id.barrier_bottom_item_station_in_xml, 24);
      ids.put(R.id.guideline_a_0, 25);
      ids.put(R.id.divider_a_0, 26);
      ids.put(R.id.guideline_a, 27);
      ids.put(R.id.divider_a, 28);
      ids.put(R.id.guideline_b, 29);
      ids.put(R.id.divider_b, 30);
      ids.put(R.id.guideline_c, 31);
      ids.put(R.id.divider_c, 32);
      ids.put(R.id.guideline_c5, 33);
      ids.put(R.id.divider_c5, 34);
      ids.put(R.id.guideline_d, 35);
      ids.put(R.id.divider_d, 36);
      ids.put(R.id.guideline_brake_half_vertically, 37);
      ids.put(R.id.guideline_brake_half_horizontally, 38);
      ids.put(R.id.divider_horizon_a, 39);
   }

   public TrainDetailBinding(View root) {
      // Forty slots: 0 is the root ConstraintLayout, 1 to 23 are the views this row touches, and
      // 24 to 39 come from indexByViewId.
      this(root, ViewDataBindingBase.mapBindings(root, 40, null, indexByViewId));
   }

   private TrainDetailBinding(View root, Object[] views) {
      // Slot 17 is not among the views passed here, which is why clickArea is stored by this class
      // further down.
      super(null, root, (View) views[10], (View) views[11], (View) views[23], (Group) views[22], (View) views[1], (ImageView) views[12],
            (ImageView) views[8], (ImageView) views[15], (ImageView) views[6], (ImageView) views[5],
            (ImageView) views[2], (LinearLayout) views[7], (TextView) views[4], (TextView) views[18],
            (TextView) views[19], (TextView) views[21], (TextView) views[14], (TextView) views[13],
            (TextView) views[9], (TextView) views[16], (TextView) views[3], (TextView) views[20]);
      Barrier barrierBottom = (Barrier) views[24];
      View actionArea = (View) views[10];
      View stateArea = (View) views[11];
      View dividerA = (View) views[28];
      View dividerA0 = (View) views[26];
      View dividerB = (View) views[30];
      View dividerC = (View) views[32];
      View dividerC5 = (View) views[34];
      View dividerD = (View) views[36];
      View dividerHorizonA = (View) views[39];
      View stateOverlay = (View) views[23];
      Group detailGroup = (Group) views[22];
      Guideline guidelineA = (Guideline) views[27];
      Guideline guidelineA0 = (Guideline) views[25];
      Guideline guidelineB = (Guideline) views[29];
      Guideline guidelineBrakeHalfHorizontally = (Guideline) views[38];
      Guideline guidelineBrakeHalfVertically = (Guideline) views[37];
      Guideline guidelineC = (Guideline) views[31];
      Guideline guidelineC5 = (Guideline) views[33];
      Guideline guidelineD = (Guideline) views[35];
      // Ids 1 to 8 are spread over the handlers. Id 3 belongs to the long-click handler, and the
      // click switch has no case for it.
      this.detailClickHandler = new ClickHandler2(this, 2);
      this.stayTimeClickHandler = new ClickHandler2(this, 5);
      this.detailLongClickHandler = new LongClickHandler(this, 3);
      this.departureClickHandler = new ClickHandler2(this, 6);
      this.arrivalClickHandler = new ClickHandler2(this, 4);
      this.nameClickHandler = new ClickHandler2(this, 7);
      this.rootClickHandler = new ClickHandler2(this, 1);
      this.clickAreaHandler = new ClickHandler2(this, 8);
      // invalidateAll overwrites this with 8 at the end of the constructor. Since 8 passes all
      // three masks, the first pass wires the listeners and fills every view.
      this.dirtyFlags = -1L;
      this.actionArea.setTag(null);
      this.stateArea.setTag(null);
      this.stateOverlay.setTag(null);
      this.detailGroup.setTag(null);
      this.trackHighlight.setTag(null);
      this.stayTimeImage.setTag(null);
      this.arrivalImage.setTag(null);
      this.departureImage.setTag(null);
      this.modeIcon.setTag(null);
      this.infoIcon.setTag(null);
      this.namePictogram.setTag(null);
      this.precautionsLayout.setTag(null);
      ConstraintLayout layout = (ConstraintLayout) views[0];
      // The root layout gets its own field because it is the target of the row click listener.
      this.rootLayout = layout;
      layout.setTag(null);
      View area = (View) views[17];
      this.clickArea = area;
      area.setTag(null);
      this.directionLabel.setTag(null);
      this.brakeLabel.setTag(null);
      this.brakeUpperLabel.setTag(null);
      this.brakeLowerLabel.setTag(null);
      this.stayTimeLabel.setTag(null);
      this.stayTimeSecondsLabel.setTag(null);
      this.arrivalLabel.setTag(null);
      this.departureLabel.setTag(null);
      this.nameLabel.setTag(null);
      this.brakeNoteLabel.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Derives all values before touching any view. Example: flags 2 gives rowOrStateDirty 1 and
    * rowDirty 0, so the columns and the name column are read but nameText stays null, the listener
    * and row blocks are skipped, and only the name pictogram at the end is refreshed. Flags 8 runs
    * all three blocks.
    */
   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         // Bits set by another thread after this clear stay in dirtyFlags for a later pass instead
         // of being lost.
         this.dirtyFlags = 0L;
      }
      // Each field is read once, so the whole pass works on one row and one action state even if
      // the fields are reassigned meanwhile.
      StationItem row = this.stateHolder;
      DetailCallbacks actionState = this.actionState;
      // bits 1, 2 and 8: row, action state or everything
      long rowOrStateFlags = 0xbL & flags;
      // The masked value lies between 0 and 11, so this is 0 when none of bits 1, 2 and 8 is set
      // and 1 otherwise.
      int rowOrStateDirty = rowOrStateFlags < 0L ? -1 : rowOrStateFlags == 0L ? 0 : 1;
      ColumnBrake brake;
      Pictogram departureImgFront;
      ArrayList list;
      boolean modeDriver;
      String departureText;
      boolean hasPending;
      String stayTime;
      Pictogram nameImgFront;
      String nameText;
      boolean showTtpImage;
      DisplaySettings settings;
      Pictogram arrivalImgFront;
      boolean textVisible;
      Pictogram stayTimeImg;
      String arrivText;
      String stayTimeSec;
      ColumnName name;
      if (rowOrStateDirty != 0) {
         RowXmlColumns columns;
         // A null row gives null columns, which drives every column value below to null or false.
         if (row != null) {
            columns = row.columns;
         } else {
            columns = null;
         }
         // Tests bits 1 and 8 only. With just bit 2 set, the column values stay null or false
         // because the row views they feed are not updated in that pass.
         long rowDirty = flags & 9L;
         if (rowDirty != 0L) {
            ColumnDeparture departure;
            ColumnStayTime stay;
            ColumnArrival arrival;
            ColumnPrecaution precaution;
            if (columns != null) {
               departure = columns.columnDeparture;
               brake = columns.columnBrake;
               stay = columns.columnStayTime;
               arrival = columns.columnArrival;
               precaution = columns.columnPrecaution;
            } else {
               precaution = null;
               stay = null;
               arrival = null;
               departure = null;
               brake = null;
            }
            if (departure != null) {
               departureImgFront = departure.isImgFront();
               departureText = departure.getDepartureText();
            } else {
               departureImgFront = null;
               departureText = null;
            }
            if (stay != null) {
               textVisible = stay.isTextVisible();
               stayTime = stay.getStayTime();
               stayTimeImg = stay.getImg();
               stayTimeSec = stay.getStayTimeSec();
            } else {
               stayTimeSec = null;
               textVisible = false;
               stayTime = null;
               stayTimeImg = null;
            }
            if (arrival != null) {
               arrivText = arrival.getArrivText();
               arrivalImgFront = arrival.isImgFront();
            } else {
               arrivalImgFront = null;
               arrivText = null;
            }
            list = precaution != null ? precaution.getList() : null;
         } else {
            list = null;
            departureImgFront = null;
            stayTimeSec = null;
            arrivalImgFront = null;
            departureText = null;
            brake = null;
            textVisible = false;
            stayTime = null;
            stayTimeImg = null;
            arrivText = null;
         }
         // The name column and its front pictogram are read whenever any of the three bits is set,
         // because the pictogram update at the end also runs on bit 2 alone.
         if (columns != null) {
            name = columns.columnName;
         } else {
            name = null;
         }
         if (name != null) {
            nameImgFront = name.isImgFront();
         } else {
            nameImgFront = null;
         }
         // Only the row block uses nameText, so it is fetched only when bit 1 or 8 is set.
         if (rowDirty != 0L && name != null) {
            nameText = name.getNameText();
         } else {
            nameText = null;
         }
         if (rowDirty != 0L) {
            TracksInfo tracks;
            if (row != null) {
               tracks = row.getTrackNumber();
               showTtpImage = row.hasTtpImages;
               settings = row.getSettings();
            } else {
               showTtpImage = false;
               settings = null;
               tracks = null;
            }
            Pair<Set<String>, List<String>> pickerState;
            // trackSet is a pair whose first element is a set of strings. hasPending becomes true
            // only when that set is non-empty: a first set with one entry gives true, while an
            // empty set or a missing TracksInfo gives false.
            if (tracks != null) {
               pickerState = tracks.trackSet;
            } else {
               pickerState = null;
            }
            if (settings != null) {
               // The large-text setting feeds the three brake labels and defaults to false when
               // there are no settings.
               modeDriver = settings.isLargeTextSet();
            } else {
               modeDriver = false;
            }
            if (pickerState != null) {
               hasPending = !pickerState.getFirst().isEmpty();
            } else {
               hasPending = false;
            }
         } else {
            hasPending = false;
            modeDriver = false;
            settings = null;
            showTtpImage = false;
         }
      } else {
         // Nothing relevant changed. These defaults only satisfy definite assignment and are never
         // written to a view, because every later block that reads them needs one of the same
         // bits.
         textVisible = false;
         arrivalImgFront = null;
         stayTimeSec = null;
         arrivText = null;
         list = null;
         departureImgFront = null;
         hasPending = false;
         stayTimeImg = null;
         stayTime = null;
         modeDriver = false;
         settings = null;
         brake = null;
         showTtpImage = false;
         departureText = null;
         nameText = null;
         name = null;
         nameImgFront = null;
      }

      // Listeners are attached only on a full rebind (bit 8). By id, actionArea calls
      // onArrivalClick, stateArea calls onDepartureClick, modeIcon calls emitRow, infoIcon calls
      // onTtpInfoAlt, the root calls onRowClick and clickArea calls onKilometerClick. nameLabel
      // calls onTtpInfo on click and onTtpInfoManual on long click.
      if ((flags & 8L) != 0L) {
         this.actionArea.setOnClickListener(this.departureClickHandler);
         this.stateArea.setOnClickListener(this.nameClickHandler);
         this.modeIcon.setOnClickListener(this.stayTimeClickHandler);
         this.infoIcon.setOnClickListener(this.arrivalClickHandler);
         this.rootLayout.setOnClickListener(this.rootClickHandler);
         this.clickArea.setOnClickListener(this.clickAreaHandler);
         this.nameLabel.setOnClickListener(this.detailClickHandler);
         this.nameLabel.setOnLongClickListener(this.detailLongClickHandler);
      }

      // Several helpers here receive the whole row and the rest get the values extracted above, so
      // a null row reaches them as null or false.
      if ((flags & 9L) != 0L) {
         RowViewBindings.setWhiteBackground(this.stateArea, row);
         RowViewBindings.setVisibleIfHoveredOrHasRemoteData(this.stateOverlay, row);
         RowViewBindings.setBrakeVisibility(this.detailGroup, row);
         RowViewBindings.setVisibleOrGone(this.trackHighlight, hasPending);
         RowViewBindings.setPictogram(this.stayTimeImage, stayTimeImg);
         RowViewBindings.setPictogram(this.arrivalImage, arrivalImgFront);
         RowViewBindings.setPictogram(this.departureImage, departureImgFront);
         RowViewBindings.setStationInfoIcon(this.modeIcon, showTtpImage);
         RowViewBindings.setExtraInfoVisibility(this.infoIcon, row);
         RowViewBindings.fillPrecautionPictograms(this.precautionsLayout, list);
         RowViewBindings.setStationBackground(this.rootLayout, row);
         RowViewBindings.setStationActivity(this.directionLabel, row);
         // All three brake labels take the same brake column and the same large-text flag.
         RowViewBindings.setBrakeAlternateText(this.brakeLabel, brake, modeDriver);
         RowViewBindings.setBrake1Text(this.brakeUpperLabel, brake, modeDriver);
         RowViewBindings.setBrake2Text(this.brakeLowerLabel, brake, modeDriver);
         // Both stay-time labels get the same textVisible flag before their text, and that flag is
         // false when the stay column is missing.
         RowViewBindings.setVisibleOrHidden(this.stayTimeLabel, textVisible);
         RowViewBindings.setDisplayText(this.stayTimeLabel, stayTime, settings);
         RowViewBindings.setVisibleOrHidden(this.stayTimeSecondsLabel, textVisible);
         RowViewBindings.setStyledText(this.stayTimeSecondsLabel, stayTimeSec, settings);
         RowViewBindings.setDisplayText(this.arrivalLabel, arrivText, settings);
         RowViewBindings.setDisplayText(this.departureLabel, departureText, settings);
         // Both calls write to nameLabel; setColumnName runs second, after the plain name text has
         // been set.
         BitNumber.setTextIfChanged(this.nameLabel, nameText);
         RowViewBindings.setColumnName(this.nameLabel, name, settings);
         RowViewBindings.setSpeedHtml(this.brakeNoteLabel, brake);
      }

      if (rowOrStateDirty != 0) {
         // This is the only update that reads actionState, so it runs for bit 2 as well as bits 1
         // and 8.
         RowViewBindings.setPictogramWithSquiggle(this.namePictogram, nameImgFront, name, actionState);
      }
   }

   /**
    * No variable is accepted by id. stateHolder, actionState and viewModel are fields the binding
    * code reads directly.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs. Dropping pending bits 1 and 2 loses nothing, because bit 8
         // passes every mask in executeBindings.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
      switch (callbackId) {
      case 1: {
         StationItem row = this.stateHolder;
         XmlFragmentViewModel model = this.viewModel;
         if (model != null) {
            model.onRowClick(row);
         }
         break;
      }
      case 2: {
         StationItem row = this.stateHolder;
         XmlFragmentViewModel model = this.viewModel;
         if (model != null) {
            model.onTtpInfo(row);
         }
         break;
      }
      case 4: {
         StationItem row = this.stateHolder;
         XmlFragmentViewModel model = this.viewModel;
         if (model != null) {
            model.onTtpInfoAlt(row);
         }
         break;
      }
      case 5: {
         StationItem row = this.stateHolder;
         XmlFragmentViewModel model = this.viewModel;
         if (model != null) {
            model.emitRow(row);
         }
         break;
      }
      case 6: {
         StationItem row = this.stateHolder;
         XmlFragmentViewModel model = this.viewModel;
         if (model != null) {
            model.onArrivalClick(row);
         }
         break;
      }
      case 7: {
         StationItem row = this.stateHolder;
         XmlFragmentViewModel model = this.viewModel;
         if (model != null) {
            model.onDepartureClick(row);
         }
         break;
      }
      case 8: {
         StationItem row = this.stateHolder;
         XmlFragmentViewModel model = this.viewModel;
         if (model != null) {
            model.onKilometerClick(row);
         }
         break;
      }
      default:
         break;
      }
   }

   @Override
   public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
      StationItem row = this.stateHolder;
      XmlFragmentViewModel model = this.viewModel;
      boolean handled;
      if (model != null) {
         model.onTtpInfoManual(row);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
