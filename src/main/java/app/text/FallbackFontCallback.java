/*
 * Callback wrapper used by TextAppearance.applyFontAsync. When a typeface arrives, it first
 * applies it to the stored paint with the appearance's style, size and spacing, then forwards it
 * to the wrapped callback. A setLineLimit code is forwarded unchanged.
 */
package app.text;

import vehicle.ui.VehicleUiUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FallbackFontCallback extends VehicleUiUtils {
    public final Context context;
    public final TextPaint paint;
    public final VehicleUiUtils callback;
    public final TextAppearance appearance;

    public FallbackFontCallback(TextAppearance appearance, Context context, TextPaint paint, VehicleUiUtils callback) {
        super(13);
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void setLineLimit(int reason) {
        callback.setLineLimit(reason);
    }

    @Override
    public void setTypefaceStyle(Typeface typeface, boolean syn) {
        TextPaint paint = this.paint;
        // The paint is updated before forwarding, so the wrapped callback runs after the paint
        // already holds the new typeface.
        appearance.applyFontToPaint(context, paint, typeface);
        callback.setTypefaceStyle(typeface, syn);
    }
}
