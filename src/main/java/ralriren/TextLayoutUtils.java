package ralriren;

import Q0.LineBreakStyle;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.TextStyle;

import android.text.TextPaint;

import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Shadow;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

public abstract class TextLayoutUtils {
    /**
     * A single shared false state, reused on every toggle off instead of allocating a new one.
     */
    public static final ConstantState EmptyState = new ConstantState(false);

    public static final boolean isLineBreakAllowed(TextStyle textStyle) {
        LineBreakStyle lineBreakStyle;
        PlatformTextStyle paragraphStyle = textStyle.getPlatformStyle();
        PlatformParagraphStyle spec;
        if (paragraphStyle == null || (spec = paragraphStyle.getParagraphStyle()) == null) {
            lineBreakStyle = null;
        } else {
            lineBreakStyle = new LineBreakStyle(spec.lineBreakValue);
        }
        // Returns false only when a spec exists and its lineBreakValue is 1. A null paragraph
        // style or spec allows breaks.
        return lineBreakStyle == null || lineBreakStyle.value != 1;
    }

    public static final void drawTextLines(MultiParagraph paragraphLayout, Canvas drawContext, Brush brush, float f, Shadow shaderStyle, TextDecoration textDecoration, DrawStyle drawOptions, int i) {
        int size = paragraphLayout.getParagraphInfoList$ui_text_release().size();
        for (int index = 0; index < size; index++) {
            ParagraphInfo paragraphLine = paragraphLayout.getParagraphInfoList$ui_text_release().get(index);
            // Paragraphs are handled in list order, and each is drawn before drawContext.translate(0,
            // paragraph.getHeight()) runs for it.
            paragraphLine.paragraph.g(drawContext, brush, f, shaderStyle, textDecoration, drawOptions, i);
            drawContext.translate(0.0f, paragraphLine.getParagraph().getHeight());
        }
    }

    public static final void setPaintAlpha(TextPaint textPaint, float f) {
        // NaN leaves the paint's alpha unchanged. Other values clamp to 0..1 and scale to 0..255
        // with rounding: 0.5 gives 128, -0.2 gives 0, 1.7 gives 255.
        if (Float.isNaN(f)) {
            return;
        }
        float clamped = Math.max(f, 0.0f);
        if (clamped > 1.0f) {
            clamped = 1.0f;
        }
        textPaint.setAlpha(Math.round(clamped * 255));
    }
}
