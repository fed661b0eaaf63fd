/*
 * Holds the views of the day and night settings card and tracks only whether a rebind is pending,
 * because it has no variables to bind. The constructor passes every given view straight to
 * ButtonsCheckBindingBase, and viewIndexes is a public table of view ids to slots 1 to 17.
 * invalidateAll raises the single dirty flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, all under this binding's lock.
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

/**
 * The type Day night settings binding.
 */
public final class DayNightSettingsBinding extends ButtonsCheckBindingBase {


    /**
     * Slots 1 to 11 hold the text views, buttons and check boxes, and slots 12 to 17 the layout
     * guidelines; slot 0 has no entry.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();


    static {

        int tvSettingHeader = R.id.tvSettingHeader;
        int tvSettingDayNightTitleSwitch = R.id.tvSettingDayNightTitleSwitch;
        int tvSettingsSetAutoStatic = R.id.tvSettingsSetAutoStatic;
        int tvSettingDayMode = R.id.tvSettingDayMode;
        int tvSettingNightMode = R.id.tvSettingNightMode;
        int tvDefaultNightMode = R.id.tvDefaultNightMode;
        int btnSwitchDayNight = R.id.btnSwitchDayNight;
        int cbSettingSetAutoMode = R.id.cbSettingSetAutoMode;
        int cbSettingStartInNightMode = R.id.cbSettingStartInNightMode;
        int btnSetNightMode = R.id.btnSetNightMode;
        int btnSetDayMode = R.id.btnSetDayMode;
        int gl_setting_day_night_vertical_50 = R.id.gl_setting_day_night_vertical_50;
        int gl_setting_day_night_mode_1 = R.id.gl_setting_day_night_mode_1;
        int gl_setting_day_night_mode_2 = R.id.gl_setting_day_night_mode_2;
        int gl_setting_day_night_mode_3 = R.id.gl_setting_day_night_mode_3;
        int gl_setting_day_night_mode_4 = R.id.gl_setting_day_night_mode_4;
        int gl_setting_day_night_mode_5 = R.id.gl_setting_day_night_mode_5;

        viewIndexes.put(tvSettingHeader, 1);
        viewIndexes.put(tvSettingDayNightTitleSwitch, 2);
        viewIndexes.put(tvSettingsSetAutoStatic, 3);
        viewIndexes.put(tvSettingDayMode, 4);
        viewIndexes.put(tvSettingNightMode, 5);
        viewIndexes.put(tvDefaultNightMode, 6);
        viewIndexes.put(btnSwitchDayNight, 7);
        viewIndexes.put(cbSettingSetAutoMode, 8);
        viewIndexes.put(cbSettingStartInNightMode, 9);
        viewIndexes.put(btnSetNightMode, 10);
        viewIndexes.put(btnSetDayMode, 11);

        viewIndexes.put(gl_setting_day_night_vertical_50, 12);
        viewIndexes.put(gl_setting_day_night_mode_1, 13);
        viewIndexes.put(gl_setting_day_night_mode_2, 14);
        viewIndexes.put(gl_setting_day_night_mode_3, 15);
        viewIndexes.put(gl_setting_day_night_mode_4, 16);
        viewIndexes.put(gl_setting_day_night_mode_5, 17);
    }

    /**
     * Left at its default 0 because this constructor doesn't call invalidateAll; the methods below
     * only ever write 1 or 0.
     */
    public long dirtyFlags;


    @Override
    public final void executeBindings() {
        // Only clears the flag: there are no variables or expressions, so a rebind writes nothing
        // to the views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under, so the
        // 64-bit value is never seen half written.
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: invalidateAll sets the flag to 1, hasPendingBindings then returns true, and
            // the next executeBindings resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public DayNightSettingsBinding(Object bindingComponent, View root,
                                   Button btnSetDayMode,
                                   Button btnSetNightMode,
                                   ToggleButton btnSwitchDayNight,
                                   CardView cardSettings,
                                   CheckBox cbSettingSetAutoMode,
                                   CheckBox cbSettingStartInNightMode,
                                   TextView tvSettingDayMode,
                                   TextView tvSettingNightMode) {
        // The views are passed on in the order they arrive; the base class decides where each one
        // is stored.
        super(bindingComponent, root, btnSetDayMode, btnSetNightMode,
                btnSwitchDayNight, cardSettings, cbSettingSetAutoMode,
                cbSettingStartInNightMode, tvSettingDayMode, tvSettingNightMode);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id; this binding stores no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field id.
        return false;
    }
}
