/*
 * Reads a text style resource into fields and applies it to a TextPaint: typeface, color, shadow,
 * size, skew, fake bold and letter spacing. The typeface is settled in stages that share the font
 * and fontLoaded fields. hasFontId checks whether fontId yields a typeface right away,
 * loadTypeface fetches it synchronously, resolveTypeface falls back to a named or generic family,
 * and fetchFont asks for it with a callback when nothing is available synchronously. Once
 * fontLoaded is true, loadTypeface returns the cached font and fetchFont reports it at once.
 */
package app.text;

import app.tasks3.UiHelpers;

import vehicle.ui.VehicleUiUtils;

import Od.h_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import v1.o_2;

public final class TextAppearance {
    public final ColorStateList shadowColor;
    public final String fontFamilyName;
    public final int fontId;
    public final ColorStateList textColor;
    public final int style;
    public final int fontFamily;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public float textSize;
    /**
     * Shared result slot written by loadTypeface, resolveTypeface and FontResultCallback; it stays
     * null until one of them produces a typeface.
     */
    public Typeface font;
    /**
     * Once true, loadTypeface returns font without another attempt, and fetchFont delivers it
     * synchronously.
     */
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int resId) {
        // Attributes are read by fixed index from the C4.a_2.F set. The font comes from index 12
        // when present and index 10 otherwise, and the family defaults to 1 when unset.
        TypedArray array = context.obtainStyledAttributes(resId, C4.a_2.F);
        this.textSize = array.getDimension(0, 0.0F);
        this.textColor = UiHelpers.resolveColorStateListAttr(context, array, 3);
        UiHelpers.resolveColorStateListAttr(context, array, 4);
        UiHelpers.resolveColorStateListAttr(context, array, 5);
        this.style = array.getInt(2, 0);
        this.fontFamily = array.getInt(1, 1);
        int fontAttr = 12;
        if (!array.hasValue(12)) {
            fontAttr = 10;
        }
        this.fontId = array.getResourceId(fontAttr, 0);
        this.fontFamilyName = array.getString(fontAttr);
        array.getBoolean(14, false);
        this.shadowColor = UiHelpers.resolveColorStateListAttr(context, array, 6);
        this.shadowDx = array.getFloat(7, 0.0F);
        this.shadowDy = array.getFloat(8, 0.0F);
        this.shadowRadius = array.getFloat(9, 0.0F);
        // The first array is recycled before the second one is obtained. Letter spacing is later
        // applied only when hasValue found it.
        array.recycle();
        TypedArray array2 = context.obtainStyledAttributes(resId, C4.a_2.u);
        this.hasLetterSpacing = array2.hasValue(0);
        this.letterSpacing = array2.getFloat(0, 0.0F);
        array2.recycle();
    }

    /**
     * Fills font only while it is still null, first from fontFamilyName and then from the generic
     * family number, always applying style; a font that is already set is left untouched.
     */
    public void resolveTypeface() {
        Typeface current = this.font;
        int style = this.style;
        if (current == null) {
            String fontFamilyName = this.fontFamilyName;
            if (fontFamilyName != null) {
                this.font = Typeface.create(fontFamilyName, style);
            }
        }
        if (this.font != null) {
            return;
        }

        // Family mapping: 1 is sans serif (also the default when the attribute is missing), 2 is
        // serif, 3 is monospace, and anything else is DEFAULT. For example, family 2 with style 1
        // becomes SERIF re-created with style 1.
        int family = this.fontFamily;
        if (family != 1) {
            if (family != 2) {
                if (family != 3) {
                    this.font = Typeface.DEFAULT;
                } else {
                    this.font = Typeface.MONOSPACE;
                }
            } else {
                this.font = Typeface.SERIF;
            }
        } else {
            this.font = Typeface.SANS_SERIF;
        }

        this.font = Typeface.create(this.font, style);
    }

    /**
     * After one attempt, whether it succeeds or not, fontLoaded is set and the same font is
     * returned on every later call.
     */
    public Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.font;
        }
        // A restricted context skips the resource load and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                int fontId = this.fontId;
                ThreadLocal cache = o_2.a;
                Typeface typeface = context.isRestricted() ? null : o_2.a(context, fontId, new TypedValue(), 0, null, false, false);
                this.font = typeface;
                if (this.font != null) {
                    this.font = Typeface.create(typeface, style);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                // Missing resources and unsupported operations are swallowed silently, and other
                // failures are only logged; in every case the fallback below still runs.
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }

        // Runs after a successful load too, but then it changes nothing, because font is already
        // set.
        this.resolveTypeface();
        this.fontLoaded = true;
        return this.font;
    }

    /**
     * Delivers a typeface to callback either immediately or through FontResultCallback. When
     * hasFontId is true, loadTypeface sets fontLoaded and callback gets font at once with true.
     * With fontId 0, the resolveTypeface fallback is delivered the same way.
     */
    public void fetchFont(Context context, VehicleUiUtils callback) {
        if (this.hasFontId(context)) {
            this.loadTypeface(context);
        } else {
            resolveTypeface();
        }

        int fontId = this.fontId;
        if (fontId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.setTypefaceStyle(this.font, true);
            return;
        }

        try {
            // Reached only when a nonzero fontId gave no synchronous typeface; FontResultCallback
            // later updates font and fontLoaded and notifies callback.
            FontResultCallback callback2 = new FontResultCallback(this, callback);
            ThreadLocal cache = o_2.a;
            if (context.isRestricted()) {
                // A restricted context passes -4 to callback2.a instead of making the request.
                callback2.a(-4);
            } else {
                o_2.a(context, fontId, new TypedValue(), 0, callback2, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // Failures mark the font as loaded so that later calls stop retrying, and they report
            // a code through setLineLimit: 1 for a missing resource and -3 for anything else.
            this.fontLoaded = true;
            callback.setLineLimit(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            callback.setLineLimit(-3);
        }
    }

    /**
     * True only when fontId is nonzero, the context is not restricted and o_2.a returns a
     * typeface; that typeface is not stored.
     */
    public boolean hasFontId(Context context) {
        Typeface typeface = null;
        int fontId = this.fontId;
        if (fontId != 0) {
            ThreadLocal cache = o_2.a;
            if (!context.isRestricted()) {
                typeface = o_2.a(context, fontId, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * Applies the font first, then the text and shadow colors, each chosen for the paint's
     * drawableState with the list's default color as the fallback.
     */
    public void applyTextAppearance(Context context, TextPaint paint, VehicleUiUtils callback) {
        applyFontAsync(context, paint, callback);
        int color;
        ColorStateList colors = this.textColor;
        if (colors != null) {
            color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
        } else {
            // With no color list, the text is opaque black (0xFF000000).
            color = -16777216;
        }
        paint.setColor(color);
        ColorStateList colors2 = this.shadowColor;
        int shadow;
        if (colors2 != null) {
            shadow = colors2.getColorForState(paint.drawableState, colors2.getDefaultColor());
        } else {
            // With no shadow color list, the shadow color is 0, but the radius and offsets are
            // still set.
            shadow = 0;
        }
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadow);
    }

    /**
     * If fontId gives a typeface right away, that typeface is applied once. Otherwise the fallback
     * family is applied at once, and fetchFont then delivers the real typeface through
     * FallbackFontCallback, which re-applies it to the same paint. With fontId 0, that callback
     * runs before this method returns.
     */
    public void applyFontAsync(Context context, TextPaint paint, VehicleUiUtils callback) {
        if (this.hasFontId(context)) {
            this.applyFontToPaint(context, paint, this.loadTypeface(context));
        } else {
            this.resolveTypeface();
            this.applyFontToPaint(context, paint, this.font);
            this.fetchFont(context, new FallbackFontCallback(this, context, paint, callback));
        }
    }

    public void applyFontToPaint(Context context, TextPaint paint, Typeface typeface) {
        // A non-null result from h_2.H replaces the given typeface; on null, the given typeface is
        // used as is.
        Typeface typeface2 = h_2.H(context.getResources().getConfiguration(), typeface);
        Typeface typeface3;
        typeface3 = typeface2 != null ? typeface2 : typeface;
        paint.setTypeface(typeface3);
        int wantedStyle = this.style;
        // style bits the typeface itself does not provide are faked on the paint
        int missing = ~typeface3.getStyle() & wantedStyle;
        // For example, style 3 with a typeface of style 1 gives missing = ~1 & 3 = 2: no fake
        // bold, but a skew of -0.25 for the italic bit.
        boolean fakeBold = false;
        if ((missing & 1) != 0) {
            fakeBold = true;
        }
        paint.setFakeBoldText(fakeBold);
        float skew;
        if ((missing & 2) != 0) {
            skew = -0.25F;
        } else {
            skew = 0.0F;
        }

        paint.setTextSkewX(skew);
        // Size is always set, but letter spacing is set only when the resource defined it;
        // otherwise the paint keeps its current spacing.
        paint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }
}
