/*
 * Builds rounded badge bitmaps showing a label in white bold text on a black or red fill, framed
 * by a white 5-pixel outline. Each method sizes a 100-pixel-high bitmap from the label length,
 * gets a Canvas through ComposeHelpers.canvasFor and measures the text to center it. It then
 * paints fill, border and text in that order, so the text ends up on top.
 */
package app.bitmap;

import app.json.ComposeHelpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

public final class LabelBitmapFactory {

    public static Bitmap createBlackLabel(String label) {
        int width = 100;
        // Labels of up to two characters, including an empty one, keep a 100 by 100 square, and a
        // null label fails at length(). Above two characters, "ABC" gives 100 + 50 = 150 and
        // "ABCDE" gives 100 + 30 × 3 = 190.
        if (label.length() > 2) {
            int length = label.length();
            // Longer labels get less extra width per character.
            width += (length > 4 ? 30 : 50) * (label.length() - 2);
        }
        int height = 100;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = ComposeHelpers.canvasFor(bitmap, "createBitmap(...)", bitmap);

        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.BLACK);
        bgPaint.setStyle(Paint.Style.FILL);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(60.0f);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        Rect textBounds = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), textBounds);

        // Centering uses the measured bounds: a bounds width of 70 in a width of 100 gives x = 15,
        // and y puts the baseline half the bounds height below the middle, so a height of 44 gives
        // y = 72.
        float x = (width - textBounds.width()) / 2.0f;
        float y = (height + textBounds.height()) / 2.0f;

        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5.0f);
        borderPaint.setAntiAlias(true);

        RectF rectF = new RectF(0.0f, 0.0f, width, height);
        // Fill goes down before the stroke so it does not cover the border; the stroke straddles
        // the rectangle edge, so half its width falls outside the bitmap.
        canvas.drawRoundRect(rectF, 20.0f, 20.0f, bgPaint);
        canvas.drawRoundRect(rectF, 20.0f, 20.0f, borderPaint);
        canvas.drawText(label, x, y, textPaint);

        return bitmap;
    }

    public static Bitmap createRedLabel(String label) {
        int width = 100;
        if (label.length() > 2) {
            // Every character beyond two adds 50 here, so "ABCDE" is 250 wide instead of the 190
            // that createBlackLabel gives.
            width += (label.length() - 2) * 50;
        }
        int height = 100;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = ComposeHelpers.canvasFor(bitmap, "createBitmap(...)", bitmap);

        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.RED);
        bgPaint.setStyle(Paint.Style.FILL);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(60.0f);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        Rect textBounds = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), textBounds);

        float x = (width - textBounds.width()) / 2.0f;
        float y = (height + textBounds.height()) / 2.0f;

        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5.0f);
        borderPaint.setAntiAlias(true);

        RectF rectF = new RectF(0.0f, 0.0f, width, height);
        canvas.drawRoundRect(rectF, 20.0f, 20.0f, bgPaint);
        canvas.drawRoundRect(rectF, 20.0f, 20.0f, borderPaint);
        canvas.drawText(label, x, y, textPaint);

        return bitmap;
    }
}
