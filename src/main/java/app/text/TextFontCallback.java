package app.text;

import app.ui.mapping.SettingsHandler;

import vehicle.ui.VehicleUiUtils;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;

/**
 * Forwards font results to the control in holder.value; once cancelled is set, both callbacks do
 * nothing.
 */
public final class TextFontCallback extends VehicleUiUtils {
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
            CollapsingTextHelper control = (CollapsingTextHelper) holder.value;
            // setLineLimit passes the typeface captured at construction, not a newly loaded one;
            // setCollapsedTypeface recalculates only when the typeface changes.
            control.setCollapsedTypeface(this.typeface);
        }
    }

    @Override
    public void setTypefaceStyle(Typeface typeface, boolean synthetic) {
        if (!this.cancelled) {
            CollapsingTextHelper control = (CollapsingTextHelper) holder.value;
            control.setCollapsedTypeface(typeface);
        }
    }
}
