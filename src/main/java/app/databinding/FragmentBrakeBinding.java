package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.callbacks.ClickHandler;
import app.callbacks.ClickHandler2;
import app.model.rows.DetailCallbacks;
import app.model.rows.DisplaySettings;
import app.model.rows.RowRailCross;
import app.model.rows.RowXmlVisualData;
import app.model.rows.TracksInfo;
import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

/**
 * Binds one timetable row (a RowRailCross) and its list callbacks to the brake-row layout, and
 * routes a tap on the row to the view model. The constructor maps 34 slots and passes the
 * dividers, group, text container, icon and brake and speed texts to XmlFragmentBinding9. It also
 * keeps the root layout, creates the click handler and invalidates. executeBindings reads the row
 * and callbacks once, then updates only the views whose inputs the dirty bits mark as changed.
 */
public final class FragmentBrakeBinding extends XmlFragmentBinding9 implements ClickHandler {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1 (every bit set); invalidateAll in the constructor narrows it to the full-rebind
    * bit 0x10.
    */
   public long mDirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   /**
    * Created with this binding and the id 1, and attached to the root only on a full rebind.
    */
   public final ClickHandler2 clickListener;

   static {
      sViewsWithIds.put(R.id.divider_d6, 9);
      sViewsWithIds.put(R.id.guideline_a4, 10);
      sViewsWithIds.put(R.id.divider_a4, 11);
      sViewsWithIds.put(R.id.guideline_a3, 12);
      sViewsWithIds.put(R.id.divider_a6, 13);
      sViewsWithIds.put(R.id.guideline_b4, 14);
      sViewsWithIds.put(R.id.divider_b4, 15);
      sViewsWithIds.put(R.id.guideline_b5, 16);
      sViewsWithIds.put(R.id.divider_b5, 17);
      sViewsWithIds.put(R.id.guideline_c4, 18);
      sViewsWithIds.put(R.id.divider_c2, 19);
      sViewsWithIds.put(R.id.guideline_d5, 20);
      sViewsWithIds.put(R.id.divider_d2, 21);
      sViewsWithIds.put(R.id.guideline_d6, 22);
      sViewsWithIds.put(R.id.divider_d5, 23);
      sViewsWithIds.put(R.id.guideline_a_, 24);
      sViewsWithIds.put(R.id.divider_b, 25);
      sViewsWithIds.put(R.id.divider_horizon_a, 26);
      sViewsWithIds.put(R.id.guideline46, 27);
      sViewsWithIds.put(R.id.guideline_brake_start_vertically, 28);
      sViewsWithIds.put(R.id.guideline_brake_half_vertically, 29);
      sViewsWithIds.put(R.id.tv_brake_, 30);
      sViewsWithIds.put(R.id.tv_brake1, 31);
      sViewsWithIds.put(R.id.tv_train_speed, 32);
      sViewsWithIds.put(R.id.tv_brake_2, 33);
   }

   public FragmentBrakeBinding(View root) {
      // The ids fill slots 9 to 33, and slots 0 to 8 come from the layout's binding tags.
      this(root, mapBindings(null, root, 34, null, sViewsWithIds));
   }

   private FragmentBrakeBinding(View root, Object[] views) {
      // Order matters: slots 30, 31, 33 and 32 become the brake, brake-level, brake-half and speed
      // texts, so tv_brake_2 (slot 33) comes before tv_train_speed (slot 32).
      super(null, root, ((View) views[4]), ((View) views[3]), ((Group) views[7]), (LinearLayout) views[6], (View) views[2], (View) views[1], (ImageView) views[8], (TextView) views[30], (TextView) views[31], (TextView) views[33], (TextView) views[32], (TextView) views[5]);
      View dividerA4 = (View) views[11];
      View dividerA6 = (View) views[13];
      View dividerB = (View) views[25];
      View dividerB4 = (View) views[15];
      View dividerB5 = (View) views[17];
      View topDividerView = (View) views[4];
      View dividerC2 = (View) views[19];
      View dividerD2 = (View) views[21];
      View dividerD5 = (View) views[23];
      View dividerD6 = (View) views[9];
      View dividerHorizonA = (View) views[26];
      View bottomDividerView = (View) views[3];
      Group sectionGroup = (Group) views[7];
      Guideline guideline46 = (Guideline) views[27];
      Guideline guidelineA = (Guideline) views[24];
      Guideline guidelineA3 = (Guideline) views[12];
      Guideline guidelineA4 = (Guideline) views[10];
      Guideline guidelineB4 = (Guideline) views[14];
      Guideline guidelineB5 = (Guideline) views[16];
      Guideline guidelineBrakeHalf = (Guideline) views[29];
      Guideline guidelineBrakeStart = (Guideline) views[28];
      Guideline guidelineC4 = (Guideline) views[18];
      Guideline guidelineD5 = (Guideline) views[20];
      Guideline guidelineD6 = (Guideline) views[22];
      this.topDivider.setTag(null);
      this.bottomDivider.setTag(null);
      this.groupSection.setTag(null);
      this.contentLayout.setTag(null);
      this.divider2.setTag(null);
      this.divider3.setTag(null);
      this.iconView.setTag(null);
      this.rootLayout = (ConstraintLayout) views[0];
      this.rootLayout.setTag(null);
      this.trainText.setTag(null);
      this.setRootTag(root);
      // The click handler is created before invalidateAll so that the full rebind that follows
      // finds it set.
      this.clickListener = new ClickHandler2(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Reading both fields into locals makes one pass use a consistent row and callbacks pair.
      RowRailCross row = this.trainDetailState;
      DetailCallbacks callbacks = this.callbacks;
      // bits 0x1 (row), 0x4 (callbacks) and 0x10 (full rebind)
      long rowOrCallbacksDirty = 0x15L & dirtyFlags;
      androidx.databinding.ObservableBoolean arrivalInfo = null;
      String trainLabel;
      boolean highlightTrain;
      boolean arrivalActive;
      boolean hasData;
      RowXmlVisualData visualData;
      boolean dividersVisible;
      // Example: bindCallbacks leaves the flags at 4; 4 & 0x15 = 4, so dividersVisible is
      // computed, but 4 & 0x11 = 0, so the row values keep their defaults and only the two divider
      // lines are refreshed below.
      if (rowOrCallbacksDirty != 0L) {
         DisplaySettings displaySettings;
         if (row != null) {
            displaySettings = row.getSettings();
         } else {
            displaySettings = null;
         }
         // A null row or null settings leaves dividersVisible false.
         if (displaySettings != null) {
            dividersVisible = displaySettings.isPDFVisualization();
         } else {
            dividersVisible = false;
         }
         if ((dirtyFlags & 0x11L) != 0L) {
            TracksInfo tracksInfo;
            if (row != null) {
               tracksInfo = row.getTrackNumber();
               trainLabel = row.getStripped();
               highlightTrain = row.isExpanded();
               visualData = row.getSignalState();
            } else {
               visualData = null;
               tracksInfo = null;
               trainLabel = null;
               highlightTrain = false;
            }
            kotlin.Pair<java.util.Set<String>, java.util.List<String>> dataHolder;
            if (tracksInfo != null) {
               arrivalInfo = tracksInfo.trackState;
               dataHolder = tracksInfo.trackSet;
            } else {
               dataHolder = null;
            }
            // A null row or null track info gives false for arrivalActive and for hasData.
            arrivalActive = arrivalInfo != null ? arrivalInfo.get() : false;
            // hasData is true only when the first set in the track pair has at least one entry.
            hasData = dataHolder != null ? !dataHolder.getFirst().isEmpty() : false;
         } else {
            trainLabel = null;
            hasData = false;
            highlightTrain = false;
            visualData = null;
            arrivalActive = false;
         }
      } else {
         visualData = null;
         trainLabel = null;
         dividersVisible = false;
         arrivalActive = false;
         hasData = false;
         highlightTrain = false;
      }

      // The top and bottom lines depend on both the settings and the callbacks, so they refresh on
      // a row, callbacks or full change.
      if (rowOrCallbacksDirty != 0L) {
         app.stations.RowViewBindingsKt.updateTopLineVisibility(this.topDivider, dividersVisible, callbacks);
         RowViewBindings.updateBottomLineVisibility(this.bottomDivider, dividersVisible, callbacks);
      }

      // The remaining views depend only on the row, so a change to the callbacks alone skips them.
      if ((dirtyFlags & 0x11L) != 0L) {
         RowViewBindings.setVisibleIfFlagged(this.groupSection, row);
         RowViewBindings.fillTextSegments(this.contentLayout, row, row != null ? row.getSettings() : null);
         RowViewBindings.setVisibleOrGone(this.divider2, hasData);
         RowViewBindings.setVisibleOrGone(this.divider3, arrivalActive);
         RowViewBindings.setSquiggle(this.iconView, row);
         RowViewBindings.setPointBackground(this.rootLayout, row);
         app.stations.RowViewBindingsKt.setKmText(this.trainText, trainLabel, highlightTrain);
      }

      // The listener reads the row and view model at click time, so it needs attaching only once,
      // on the full rebind.
      if ((dirtyFlags & 0x10L) != 0L) {
         this.rootLayout.setOnClickListener(this.clickListener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void _internalCallbackOnClick(int position, View callbackArg_0) {
      // The position and view are ignored; the row bound at the moment of the click is sent, and
      // with no view model the click does nothing.
      RowRailCross row = this.trainDetailState;
      XmlFragmentViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.onTtpClick(row);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 0x10 passes all three masks (0x15, 0x11 and 0x10), so every view and the click listener
         // are refreshed.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final void bindCallbacks(DetailCallbacks callbacks) {
      // The field is set before the bit so that the rebind requested below sees the new callbacks.
      this.callbacks = callbacks;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyChange();
      this.requestRebind();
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
