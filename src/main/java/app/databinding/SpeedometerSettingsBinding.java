/*
 * Binds three header data objects to the speedometer settings layout and drives two included
 * layouts alongside it. Each setter stores its object, ORs in a dirty bit (trainNumber 0x4,
 * speedData 0x8, gpsStatus 0x10), notifies and requests a rebind. executeBindings then snapshots
 * and clears the bits, and copies fields into text views only for the groups whose own bit or the
 * invalidateAll bit 0x20 is set. hasPendingBindings, invalidateAll and executeBindings all forward
 * to the gps status and new tjr child bindings, so the included layouts rebind together with this
 * one.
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

public final class SpeedometerSettingsBinding extends ModeSelectBinding {
    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // The layout maps into 26 slots. The root at index 0 includes layout xml_new_tjr at slot 7
        // and gps_status at slot 8, which the private constructor casts to
        // NotificationButtonsBinding and StatusIndicatorBinding.
        sIncludes = new IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"xml_new_tjr", "gps_status"}, new int[]{7, 8}, new int[]{R.layout.xml_new_tjr, R.layout.gps_status});
        // The remaining ids take slots 9 to 25, after the root, the six text views in slots 1 to 6
        // and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier7, 9);
        sViewsWithIds.put(R.id.spinner_choose_mode_header_fragment, 10);
        sViewsWithIds.put(R.id.guideline43, 11);
        sViewsWithIds.put(R.id.guideline43_a, 12);
        sViewsWithIds.put(R.id.guideline44, 13);
        sViewsWithIds.put(R.id.sp_choose_speedometers, 14);
        sViewsWithIds.put(R.id.tv_is_on_d3, 15);
        sViewsWithIds.put(R.id.divider49, 16);
        sViewsWithIds.put(R.id.divider59, 17);
        sViewsWithIds.put(R.id.divider60, 18);
        sViewsWithIds.put(R.id.divider61, 19);
        sViewsWithIds.put(R.id.iv_brake, 20);
        sViewsWithIds.put(R.id.divider55, 21);
        sViewsWithIds.put(R.id.divider56, 22);
        sViewsWithIds.put(R.id.divider58, 23);
        sViewsWithIds.put(R.id.group_start_to_end, 24);
        sViewsWithIds.put(R.id.group_train_length, 25);
    }
    public long mDirtyFlags;
    public SpeedometerSettingsBinding(Object bindingComponent,
                                      View root,
                                      StatusIndicatorBinding gpsStatusBinding,
                                      Group groupStartToEnd,
                                      Spinner spinnerChooseModeHeaderFragment,
                                      Spinner spChooseSpeedometers,
                                      TextView tvBrake,
                                      TextView tvBrake1,
                                      TextView tvBrake2,
                                      TextView tvBrake3,
                                      TextView tvBrake4,
                                      TextView tvBrake5,
                                      ConstraintLayout contentContainer,
                                      NotificationButtonsBinding xmlNewTjr) {
        super(bindingComponent, root, gpsStatusBinding, groupStartToEnd, spinnerChooseModeHeaderFragment, spChooseSpeedometers, tvBrake, tvBrake1, tvBrake2, tvBrake3, tvBrake4, tvBrake5, contentContainer, xmlNewTjr);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one synchronized block means a setter that runs during
        // this rebind sets its bit again, so it is picked up on the next rebind rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so every group below works on one consistent
        // object even if a setter replaces the field in the meantime.
        HeaderDataZobInfo trainNumber = this.trainNumber;
        HeaderDataTemp speedData = this.speedData;
        HeaderData gpsStatus = this.gpsStatus;
        java.lang.String trainNumberTrainType = null;
        java.lang.String trainNumberTrainNumber = null;
        java.lang.String gpsStatusPathStatus = null;
        java.lang.String speedDataToggleButtonText = null;
        java.lang.String gpsStatusPathNumber = null;
        java.lang.String gpsStatusPathType = null;

        // 0x24 is trainNumber's bit 0x4 plus the invalidateAll bit 0x20. With a null trainNumber
        // both strings stay null and the views receive null.
        if ((dirtyFlags & 0x24L) != 0) {

            if (trainNumber != null) {
                // read trainNumber.trainLength
                trainNumberTrainType = trainNumber.trainLength;
                // read trainNumber.brakePercent
                trainNumberTrainNumber = trainNumber.brakePercent;
            }
        }
        // Example: after setSpeedData alone the flags are 0x8, which matches 0x28 but neither 0x24
        // nor 0x30, so only speedTextView is written.
        if ((dirtyFlags & 0x28L) != 0) {

            if (speedData != null) {
                // read speedData.lineName
                speedDataToggleButtonText = speedData.lineName;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // wayBrake goes to gpsLabelTextView, endPoint to gpsValueTextView and startPoint to
            // gpsUnitTextView further down.
            if (gpsStatus != null) {
                // read gpsStatus.wayBrake
                gpsStatusPathStatus = gpsStatus.wayBrake;
                // read gpsStatus.endPoint
                gpsStatusPathNumber = gpsStatus.endPoint;
                // read gpsStatus.startPoint
                gpsStatusPathType = gpsStatus.startPoint;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            BitNumber.setTextIfChanged(this.speedTextView, speedDataToggleButtonText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // trainNumberTextView receives brakePercent and trainTypeTextView receives
            // trainLength, as read above.
            BitNumber.setTextIfChanged(this.trainNumberTextView, trainNumberTrainNumber);
            BitNumber.setTextIfChanged(this.trainTypeTextView, trainNumberTrainType);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            BitNumber.setTextIfChanged(this.gpsLabelTextView, gpsStatusPathStatus);
            BitNumber.setTextIfChanged(this.gpsValueTextView, gpsStatusPathNumber);
            BitNumber.setTextIfChanged(this.gpsUnitTextView, gpsStatusPathType);
        }
        // Both child bindings are executed on every call, whatever bits this binding had.
        gpsStatusBinding.executePendingBindings();
        newTjrBinding.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending for this binding.
        if (gpsStatusBinding.hasPendingBindings()) {
            return true;
        }
        if (newTjrBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is contained in all three masks (0x24, 0x28 and 0x30), so the next
            // executeBindings rewrites every text view. Both includes are invalidated as well.
            mDirtyFlags = 0x20L;
        }
        gpsStatusBinding.invalidateAll();
        newTjrBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setGpsStatus(HeaderData GpsStatus) {
        // The field is assigned before bit 0x10 is set, so any rebind that sees the bit also reads
        // this object.
        this.gpsStatus = GpsStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setTrainNumber(HeaderDataZobInfo TrainNumber) {
        this.trainNumber = TrainNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setSpeedData(HeaderDataTemp SpeedData) {
        this.speedData = SpeedData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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

    public SpeedometerSettingsBinding(View view) {
        this(view, mapBindings(null, view, 26, sIncludes, sViewsWithIds));
    }

    private SpeedometerSettingsBinding(View view, Object[] bindings) {
        this(null, view, ((StatusIndicatorBinding) bindings[8]), ((Group) bindings[25]), ((Spinner) bindings[14]), ((Spinner) bindings[10]), ((TextView) bindings[5]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[6]),
              ((TextView) bindings[2]), ((TextView) bindings[1]), ((ConstraintLayout) bindings[0]), ((NotificationButtonsBinding) bindings[7]));
        // This all-bits value is replaced by 0x20 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        ViewDataBinding included = this.newTjrBinding;
        // Each include is registered through setContainedBinding only when its slot held a
        // binding.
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
