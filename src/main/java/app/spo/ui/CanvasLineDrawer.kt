/*
 * Draws an X across the whole draw area as a DrawScope lambda: two diagonal lines, 3 pixels wide,
 * in one color. For a 100 by 50 area the lines run from (0,0) to (100,50) and from (100,0) to
 * (0,50).
 */
package app.spo.ui

import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasLineDrawer(
    private val color: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        val widthPx = p1.size.width
        val heightPx = p1.size.height
        
        // The Long is reinterpreted bit for bit as the packed ULong held by Compose Color. It must
        // therefore already be a Color value, not an ARGB int.
        p1.drawLine(
            color = androidx.compose.ui.graphics.Color(color.toULong()),
            start = androidx.compose.ui.geometry.Offset(0f, 0f),
            end = androidx.compose.ui.geometry.Offset(widthPx, heightPx),
            strokeWidth = 3f
        )
        
        p1.drawLine(
            color = androidx.compose.ui.graphics.Color(color.toULong()),
            start = androidx.compose.ui.geometry.Offset(widthPx, 0f),
            end = androidx.compose.ui.geometry.Offset(0f, heightPx),
            strokeWidth = 3f
        )
    }
}
