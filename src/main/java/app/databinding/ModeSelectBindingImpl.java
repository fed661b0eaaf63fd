/*
 * Fills the mode-select header's six text views from three data objects and drives two included
 * bindings. Each setter stores its object and ORs in its own bit (trainNumber 4, speedData 8,
 * gpsStatus 16), while invalidateAll sets bit 32. executeBindings tests masks that combine one
 * data bit with 32, so a single setter rewrites only its own views and a full invalidation
 * rewrites all of them. Both included bindings are flushed on every pass, checked by
 * hasPendingBindings and invalidated along with this one.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.nightmode.ui.HeaderData;
import app.nightmode.ui.HeaderDataTemp;
import app.nightmode.ui.HeaderDataZobInfo;
import app.numeric.BitNumber;
import cz.melterel.etd.evmerio.R;

public final class ModeSelectBindingImpl extends ModeSelectBinding {

   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewIds;
   public long dirtyFlags;

   static {
      sIncludes = new IncludedLayouts(26);
      // The root layout at index 0 includes xml_new_tjr into slot 7 and gps_status into slot 8 of
      // the 26-slot array; slots 9 to 25 hold the id-only views listed below.
      sIncludes.setIncludes(0, new String[]{"xml_new_tjr", "gps_status"}, new int[]{7, 8}, new int[]{R.layout.xml_new_tjr, R.layout.gps_status});
      sViewIds = new SparseIntArray();
      sViewIds.put(R.id.barrier7, 9);
      sViewIds.put(R.id.spinner_choose_mode_header_fragment, 10);
      sViewIds.put(R.id.guideline43, 11);
      sViewIds.put(R.id.guideline43_a, 12);
      sViewIds.put(R.id.guideline44, 13);
      sViewIds.put(R.id.sp_choose_speedometers, 14);
      sViewIds.put(R.id.tv_is_on_d3, 15);
      sViewIds.put(R.id.divider49, 16);
      sViewIds.put(R.id.divider59, 17);
      sViewIds.put(R.id.divider60, 18);
      sViewIds.put(R.id.divider61, 19);
      sViewIds.put(R.id.iv_brake, 20);
      sViewIds.put(R.id.divider55, 21);
      sViewIds.put(R.id.divider56, 22);
      sViewIds.put(R.id.divider58, 23);
      sViewIds.put(R.id.group_start_to_end, 24);
      sViewIds.put(R.id.group_train_length, 25);
   }

   public ModeSelectBindingImpl(Object obj, View view, StatusIndicatorBinding newTjrBinding, Group group, Spinner spinner, Spinner spinner2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ConstraintLayout constraintLayout, NotificationButtonsBinding gpsStatusBinding) {
      super(obj, view, newTjrBinding, group, spinner, spinner2, textView, textView2, textView3, textView4, textView5, textView6, constraintLayout, gpsStatusBinding);
   }

   @Override
   public final void executeBindings() {
      long j;
      synchronized (this) {
         j = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      HeaderDataZobInfo shared = this.trainNumber;
      HeaderDataTemp shared2 = this.speedData;
      HeaderData shared3 = this.gpsStatus;
      String str = null;
      String str2 = null;
      String str3 = null;
      String str4 = null;
      String str5 = null;
      String str6 = null;
      // Mask 36 is 32 | 4, true after setTrainNumber or invalidateAll; a null trainNumber leaves
      // both strings null, and they are still written below.
      if ((j & 36) != 0 && shared != null) {
         str2 = shared.trainLength;
         str3 = shared.brakePercent;
      }
      // After setSpeedData alone, j is 8: 8 & 40 = 8 passes while 8 & 36 and 8 & 48 are 0, so only
      // lineName reaches speedTextView.
      if ((j & 40) != 0 && shared2 != null) {
         str4 = shared2.lineName;
      }
      // Mask 48 is 32 | 16, raised by setGpsStatus or invalidateAll.
      if ((j & 48) != 0 && shared3 != null) {
         str = shared3.wayBrake;
         str5 = shared3.endPoint;
         str6 = shared3.startPoint;
      }
      if ((j & 40) != 0) {
         BitNumber.setTextIfChanged(this.speedTextView, str4);
      }
      if ((36 & j) != 0) {
         // brakePercent goes to trainNumberTextView and trainLength to trainTypeTextView; below,
         // wayBrake, endPoint and startPoint go to the label, value and unit views.
         BitNumber.setTextIfChanged(this.trainNumberTextView, str3);
         BitNumber.setTextIfChanged(this.trainTypeTextView, str2);
      }
      if ((j & 48) != 0) {
         BitNumber.setTextIfChanged(this.gpsLabelTextView, str);
         BitNumber.setTextIfChanged(this.gpsValueTextView, str5);
         BitNumber.setTextIfChanged(this.gpsUnitTextView, str6);
      }
      // These run on every pass whatever bits were set, so the included bindings' pending work is
      // flushed together with this binding's.
      executeBindingsOn(this.gpsStatusBinding);
      executeBindingsOn(this.newTjrBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      // Pending work in either included binding counts as pending for the whole header.
      if (gpsStatusBinding.hasPendingBindings()) {
         return true;
      }
      return newTjrBinding.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 32L;
      }
      // The children are invalidated before this binding requests its own rebind.
      gpsStatusBinding.invalidateAll();
      newTjrBinding.invalidateAll();
      requestRebind();
   }

    @Override
    public final void setGpsStatus(HeaderData sharedItem) {
        this.gpsStatus = sharedItem;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        // notifyChange tells observers of this binding that a property changed, and requestRebind
        // schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTrainNumber(HeaderDataZobInfo sharedItem) {
        this.trainNumber = sharedItem;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSpeedData(HeaderDataTemp sharedItem) {
        this.speedData = sharedItem;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyChange();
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

    public ModeSelectBindingImpl(View view) {
        this(view, mapBindings(null, view, 26, sIncludes, sViewIds));
    }

    private ModeSelectBindingImpl(View view, Object[] bindings) {
        this(null, view, ((StatusIndicatorBinding) bindings[8]), ((Group) bindings[25]), ((Spinner) bindings[14]), ((Spinner) bindings[10]), ((TextView) bindings[5]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[6]),
              ((TextView) bindings[2]), ((TextView) bindings[1]), ((ConstraintLayout) bindings[0]), ((NotificationButtonsBinding) bindings[7]));
        // -1 marks every bit, but invalidateAll at the end replaces it with 32, which still passes
        // all three masks.
        this.dirtyFlags = -1L;
        ViewDataBinding included = this.newTjrBinding;
        if (included != null) {
          setContainedBinding(included);
        }
        ((TextView) bindings[5]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((TextView) bindings[6]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding topLine = this.gpsStatusBinding;
        if (topLine != null) {
          setContainedBinding(topLine);
        }
        setRootTag(view);
        invalidateAll();
    }
}
