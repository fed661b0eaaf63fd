/*
 * Callback that, unless cancelled is true, hands a typeface to the c_2 object stored in
 * holder.value and calls h(false) on it when its j returns true.
 */
package app.text;

import app.ui.mapping.SettingsHandler;

import vehicle.ui.VehicleUiUtils;

import android.graphics.Typeface;

public final class TextFontCallback extends VehicleUiUtils {
    /**
     * Not set in this class; once it is true, both callbacks do nothing.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final SettingsHandler holder;

    public TextFontCallback(SettingsHandler holder, Typeface typeface) {
        super(13);
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public void setLineLimit(int reason) {
        if (!this.cancelled) {
            com.google.android.material.internal.c_2 control = (com.google.android.material.internal.c_2) holder.value;
            // The setLineLimit path ignores its reason and uses the typeface given at
            // construction, not a delivered one.
            if (control.j(this.typeface)) {
                control.h(false);
            }
        }
    }

    @Override
    public void setTypefaceStyle(Typeface typeface, boolean synthetic) {
        if (!this.cancelled) {
            com.google.android.material.internal.c_2 control = (com.google.android.material.internal.c_2) holder.value;
            if (control.j(typeface)) {
                control.h(false);
            }
        }
    }
}
