package text.ellipsis

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.components.AppUtils
import resources.AppResources

/**
 * Takes no margin width. It only moves the canvas for the last line, and only when that line is
 * ellipsized.
 */
class EllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || p == null) {
            return
        }

        // The line index comes from the start offset of the line being drawn.
        val line = layout.getLineForOffset(start)

        // only the last line is shifted
        if (line != layout.lineCount - 1) {
            return
        }

        @Suppress("UNUSED_VARIABLE")
        val theme = AppResources.theme

        // don't touch the canvas when there is no ellipsis
        val ellipsisCount = layout.getEllipsisCount(line)
        if (ellipsisCount <= 0) {
            return
        }

        // shift the line by the space taken on both sides of the ellipsized text
        val ellipsisOffset =
            AppUtils.getLeftEllipsisOffset(layout, line, p)
        val ellipsisRightOffset =
            AppUtils.getRightEllipsisOffset(layout, line, p)
        // The shift is the sum of both sides. For example, 12f on the left and 8f on the right
        // move the line 20f.
        val offset =
            ellipsisOffset + ellipsisRightOffset
        if (offset != 0f) c!!.translate(offset, 0f)
    }
}
