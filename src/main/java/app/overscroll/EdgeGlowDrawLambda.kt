/*
 * Draws the node's content and then a brush-filled rounded rectangle over it, in one of three
 * ways. When clipped is set, the captured offset is used as the corner radius with the
 * defaults-only call. When the radius's x is below edgeLength, the same call runs with the canvas
 * first clipped to the bounds inset by padding. Otherwise the radius is shrunk by edgeLength, and
 * the captured size, alpha and stroke are used.
 */
package app.overscroll

import border.BorderMath
import drawscope.DrawDefaults
import drawscope.Stroke
import geometry.CornerRadii
import geometry.Sizes
import graphics.Brush
import node.NodeDrawScope
import shared.DrawContext
import transforms.DrawTransform

/**
 * Draws the content, then a rounded rectangle with the brush: filled, clipped to the inset
 * bounds when the corner radius is smaller than [edgeLength], or otherwise with a shrunk
 * corner radius.
 */
class EdgeGlowDrawLambda(
    @JvmField val clipped: Boolean,
    @JvmField val painter: Brush,
    @JvmField val offset: Long,
    @JvmField val edgeLength: Float,
    @JvmField val padding: Float,
    @JvmField val size: Long,
    @JvmField val alpha: Long,
    @JvmField val colorFilter: Stroke?,
) : (NodeDrawScope) -> Unit {
    override fun invoke(scope: NodeDrawScope) {
        scope.drawContent()
        if (clipped) {
            DrawDefaults.drawBrushRoundRectWithDefaults(scope, painter, 0L, 0L, offset, null, 246)
        } else {
            val cornerRadius = offset
            val radiusX = CornerRadii.x(cornerRadius)
            if (radiusX < edgeLength) {
                val inset = padding
                val canvasScope = scope.canvasScope
                val width = Sizes.width(canvasScope.size())
                // For example, a canvas 100 wide with padding 8 is clipped to x from 8 to 92.
                val right = width - padding
                val bottom = Sizes.height(canvasScope.size()) - padding
                val drawContext = canvasScope.drawContext
                val previousSize = drawContext.size()
                // The canvas is saved before clipping and restored in finally, so the clip does
                // not outlast this draw even when drawing throws. The previous size is also put
                // back.
                drawContext.canvas().save()
                try {
                    ((drawContext.transform as DrawTransform).context as DrawContext).canvas()
                        .clipRect(inset, inset, right, bottom, 0)
                    DrawDefaults.drawBrushRoundRectWithDefaults(scope, painter, 0L, 0L, cornerRadius, null, 246)
                } finally {
                    drawContext.canvas().restore()
                    drawContext.setSize(previousSize)
                }
            } else {
                val shrunkRadius = BorderMath.shrinkCornerRadius(edgeLength, cornerRadius)
                DrawDefaults.drawBrushRoundRectWithDefaults(scope, painter, size, alpha, shrunkRadius, colorFilter, 208)
            }
        }
    }
}
