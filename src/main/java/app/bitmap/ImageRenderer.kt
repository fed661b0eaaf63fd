package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.map4.TtpDrawableProvider

/**
 * Draws the TTP pictograms of the timetable rows: a qualifier's pictogram, and a pictogram with a
 * text (a speed, a channel, a name) written over its middle.
 */
object ImageRenderer {

    /**
     * The pictogram of each signal qualifier that has one of its own, as the rows draw them; a
     * qualifier missing here is drawn with the plain point pictogram, and ID_TEXT_ONLY ones as
     * text alone.
     */
    val qualifierImages: Map<String, ImageId> = mapOf(
        "0108" to ImageId.ID_43,
        "0109" to ImageId.ID_44,
        "0121" to ImageId.ID_13,
        "0123" to ImageId.ID_10,
        "0702" to ImageId.ID_42,
        "0703" to ImageId.ID_TEXT_ONLY
    )

    /**
     * The qualifier's pictogram with the text over it; null without a drawable provider, for a
     * text-only qualifier, or when the pictogram has no drawable.
     */
    fun createQualifierBitmap(qualifier: String, text: String, ttpDrawableProvider: TtpDrawableProvider?): Bitmap? {
        val provider = ttpDrawableProvider ?: return null
        val imageId = qualifierImages[qualifier] ?: ImageId.ID_UNSPECIFIED
        if (imageId == ImageId.ID_TEXT_ONLY) return null
        return toBitmapTTPText(provider.getTtpDrawable(imageId), text)
    }

    /**
     * The drawable at its own size (100 x 100 px when it has none) with the text in bold black,
     * centred; a text wider than the picture is made smaller, down to minFontSize. Null without a
     * drawable.
     */
    fun toBitmapTTPText(drawable: Drawable?, text: String, minFontSize: Double = 1.0, textSize: Float = 60f): Bitmap? {
        if (drawable == null) return null
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 100
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 100
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        if (text.isEmpty()) return bitmap

        val paint = Paint().apply {
            color = Color.BLACK
            typeface = Typeface.DEFAULT_BOLD
            isAntiAlias = true
            this.textSize = textSize
        }
        while (paint.measureText(text) > width * 0.9f && paint.textSize - 1f >= minFontSize) {
            paint.textSize -= 1f
        }
        val x = (width - paint.measureText(text)) / 2f
        val y = (height - paint.descent() - paint.ascent()) / 2f
        canvas.drawText(text, x, y, paint)
        return bitmap
    }
}
