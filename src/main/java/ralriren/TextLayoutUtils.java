/*
 * Static helpers used while laying out and painting text. The only state they share is the
 * constant EmptyState, which always reports false.
 */
package ralriren;

import Q0.LineBreakStyle;
import Q0.ParagraphLayout;
import Q0.ParagraphLine;
import Q0.ParagraphStyleHolder;
import Q0.ParagraphStyleSpec;
import Q0.TextStyle;

import android.text.TextPaint;

import app.brush.TextDecoration;

import p0.Brush;
import p0.DrawContext;
import p0.ShaderStyle;

import r0.DrawOptions;

public abstract class TextLayoutUtils {
    public static final ConstantState EmptyState = new ConstantState(false);

    public static final boolean isLineBreakAllowed(TextStyle textStyle) {
        LineBreakStyle lineBreakStyle;
        ParagraphStyleHolder paragraphStyle = textStyle.paragraphStyle;
        ParagraphStyleSpec spec;
        if (paragraphStyle == null || (spec = paragraphStyle.spec) == null) {
            lineBreakStyle = null;
        } else {
            lineBreakStyle = new LineBreakStyle(spec.lineBreakValue);
        }
        // Line breaking counts as allowed when there is no paragraph style or spec, and when the
        // value is anything but 1. Only a value of 1 returns false.
        return lineBreakStyle == null || lineBreakStyle.value != 1;
    }

    public static final void drawTextLines(ParagraphLayout paragraphLayout, DrawContext drawContext, Brush brush, float f, ShaderStyle shaderStyle, TextDecoration textDecoration, DrawOptions drawOptions, int i) {
        int size = paragraphLayout.paragraphs.size();
        for (int index = 0; index < size; index++) {
            ParagraphLine paragraphLine = (ParagraphLine) paragraphLayout.paragraphs.get(index);
            // Paragraphs are drawn in list order. After each one, its b() value is passed to
            // drawContext.g, so the next paragraph is drawn after that call.
            paragraphLine.paragraph.g(drawContext, brush, f, shaderStyle, textDecoration, drawOptions, i);
            drawContext.g(0.0f, paragraphLine.paragraph.b());
        }
    }

    public static final void setPaintAlpha(TextPaint textPaint, float f) {
        // NaN leaves the paint's current alpha untouched.
        if (Float.isNaN(f)) {
            return;
        }
        // The value is clamped to 0..1 and then scaled. For example, 0.5 gives round(127.5) = 128,
        // -0.2 gives 0, and 1.7 gives 255.
        float clamped = Math.max(f, 0.0f);
        if (clamped > 1.0f) {
            clamped = 1.0f;
        }
        textPaint.setAlpha(Math.round(clamped * 255));
    }
}
