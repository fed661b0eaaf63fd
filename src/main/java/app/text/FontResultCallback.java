/*
 * Receives the outcome of the font request made in TextAppearance.fetchFont, records it on the
 * appearance, then notifies the caller's callback.
 */
package app.text;

import vehicle.ui.VehicleUiUtils;

import android.graphics.Typeface;

public final class FontResultCallback extends v1.b_2 {
    public final TextAppearance textAppearance;
    public final VehicleUiUtils callback;

    public FontResultCallback(TextAppearance textAppearance, VehicleUiUtils callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public void h(int reason) {
        // Setting fontLoaded here stops later loadTypeface calls from retrying; font is left
        // unchanged.
        textAppearance.fontLoaded = true;
        callback.setLineLimit(reason);
    }

    @Override
    public void i(Typeface typeface) {
        TextAppearance appearance = textAppearance;
        // The received typeface is re-created with the appearance's style before it is stored and
        // passed on with false.
        appearance.font = Typeface.create(typeface, appearance.style);
        appearance.fontLoaded = true;
        Typeface font = appearance.font;
        callback.setTypefaceStyle(font, false);
    }
}
