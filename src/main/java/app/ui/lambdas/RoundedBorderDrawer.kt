/*
 * Draws an outline along the draw scope's bounds with rounded top corners: a top edge between the
 * corners, left and right edges below them, and two 8 dp quarter arcs. A thick outline uses a 4 dp
 * stroke and leaves the bottom open. A thin one uses 3 dp and adds a bottom edge.
 */
package app.ui.lambdas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class RoundedBorderDrawer(val color: Long, val thick: Boolean) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val strokeWidth = with(drawScope) { (if (thick) 4 else 3).dp.toPx() }

        // Example at density 1 in a 100 by 40 scope: radius is 8, the top line runs from x 8 to 92
        // and the sides from y 8 to 40, and the arcs fill 16 by 16 boxes at x 0 and x 84.
        val radius = with(drawScope) { 8.dp.toPx() }

        // color holds the packed Color value
        val lineColor = Color(color.toULong())

        // Horní část

        drawScope.drawLine(lineColor, Offset(radius, 0f), Offset(drawScope.size.width - radius, 0f), strokeWidth)

        // Levá a pravá část

        drawScope.drawLine(lineColor, Offset(0f, radius), Offset(0f, drawScope.size.height), strokeWidth)
        drawScope.drawLine(lineColor, Offset(drawScope.size.width, radius), Offset(drawScope.size.width, drawScope.size.height), strokeWidth)

        // Rohy

        // Levý horní roh
        drawScope.drawArc(lineColor, 180f, 90f, false,
            Offset(0f, 0f), Size(radius * 2, radius * 2), 1f, Stroke(strokeWidth))

        // Pravý horní roh
        drawScope.drawArc(lineColor, 270f, 90f, false,
            Offset(drawScope.size.width - radius * 2, 0f), Size(radius * 2, radius * 2), 1f, Stroke(strokeWidth))

        if (!thick) {
            // Dolní část

            drawScope.drawLine(lineColor, Offset(0f, drawScope.size.height), Offset(drawScope.size.width, drawScope.size.height), strokeWidth)
        }
    }
}
