/*
 * Binding for the day/night settings layout that carries no bindable variables, so its only state
 * is a dirty flag guarded by the instance lock. invalidateAll sets the flag to 1 and requests a
 * rebind, hasPendingBindings reports whether it is non-zero, and executeBindings just clears it
 * back to 0. The static viewIndices table maps the layout's view ids to indices 1 to 17, including
 * guidelines and text views that the constructor does not receive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import cz.melterel.etd.evmerio.R;

public final class DayNightSettingsBinding2 extends ButtonsCheckBindingBase {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // This runs after leaving the synchronized block, so the lock is held only while the flag
        // is written.
        this.requestRebind();
    }

    public DayNightSettingsBinding2(Object component, View root, Button btnSetDayMode, Button btnSetNightMode, ToggleButton btnSwitch, CardView cvSetting, CheckBox cbSetAuto, CheckBox cbStartInNightMode, TextView tvDefaultNightMode, TextView tvNightMode) {
        super(component, root, btnSetDayMode, btnSetNightMode, btnSwitch, cvSetting, cbSetAuto, cbStartInNightMode, tvDefaultNightMode, tvNightMode);
    }

    // Maps layout view ids to their binding indices.
    static {
        SparseIntArray indices = new SparseIntArray();
        viewIndices = indices;
        indices.put(R.id.tvSettingHeader, 1);
        indices.put(R.id.tvSettingDayNightTitleSwitch, 2);
        indices.put(R.id.tvSettingsSetAutoStatic, 3);
        indices.put(R.id.tvSettingDayMode, 4);
        indices.put(R.id.tvSettingNightMode, 5);
        indices.put(R.id.tvDefaultNightMode, 6);
        indices.put(R.id.btnSwitchDayNight, 7);
        indices.put(R.id.cbSettingSetAutoMode, 8);
        indices.put(R.id.cbSettingStartInNightMode, 9);
        indices.put(R.id.btnSetNightMode, 10);
        indices.put(R.id.btnSetDayMode, 11);
        indices.put(R.id.gl_setting_day_night_vertical_50, 12);
        indices.put(R.id.gl_setting_day_night_mode_1, 13);
        indices.put(R.id.gl_setting_day_night_mode_2, 14);
        indices.put(R.id.gl_setting_day_night_mode_3, 15);
        indices.put(R.id.gl_setting_day_night_mode_4, 16);
        indices.put(R.id.gl_setting_day_night_mode_5, 17);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, telling the caller that none was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change marks this binding for rebinding.
        return false;
    }
}
