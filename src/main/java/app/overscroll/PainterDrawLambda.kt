package app.overscroll

import drawscope.DrawDefaults
import drawscope.DrawStyle
import graphics.Brush
import node.NodeDrawScope

/** Draw lambda that draws the content, then a brush rectangle over it. */
class PainterDrawLambda(
    @JvmField val painter: Brush,
    @JvmField val offset: Long,
    @JvmField val size: Long,
    @JvmField val blendMode: DrawStyle,
) : (NodeDrawScope) -> Unit {
    override fun invoke(scope: NodeDrawScope) {
        scope.drawContent()
        val style = blendMode
        // Runs after drawContent, so the brush rectangle sits over the content.
        DrawDefaults.drawBrushRectWithDefaults(scope, painter, offset, size, 0.0f, style, 104)
    }
}
