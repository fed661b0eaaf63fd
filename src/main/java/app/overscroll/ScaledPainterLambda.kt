/*
 * Layers an image over the node's content. The image is read from the shared reference at draw
 * time, so replacing its element changes what the next draw shows without building a new lambda.
 */
package app.overscroll

import drawscope.DrawDefaults
import geometry.Rect
import graphics.BlendColorFilter
import graphics.ColorFilter
import graphics.ImageBitmap
import kotlin.jvm.internal.Ref
import node.NodeDrawScope
import transforms.DrawTransform

/**
 * Draws the content, then the cached image translated to the rectangle's top-left corner.
 */
class ScaledPainterLambda(
    @JvmField val scaleFactorX: Rect,
    @JvmField val scaleFactorY: Ref.ObjectRef<*>,
    @JvmField val drawSize: Long,
    offset: BlendColorFilter,
) : (NodeDrawScope) -> Unit {
    @JvmField val offset: ColorFilter = offset

    override fun invoke(scope: NodeDrawScope) {
        scope.drawContent()
        val rect = scaleFactorX
        val left = rect.left
        val canvasScope = scope.canvasScope
        val transform = canvasScope.drawContext.transform as DrawTransform
        val top = rect.top
        transform.translate(left, top)
        // The translation is undone in finally with the negated offsets, so later draws keep the
        // original origin. For example, left 10 and top 20 shift the origin by (10, 20) and then
        // by (-10, -20).
        try {
            // The reference's element must hold an ImageBitmap when this runs, or the cast throws;
            // the translation is still undone by the finally block.
            DrawDefaults.drawImageWithDefaults(
                scope,
                scaleFactorY.element as ImageBitmap,
                0L,
                drawSize,
                0L,
                0.0f,
                offset,
                0,
                890,
            )
        } finally {
            (canvasScope.drawContext.transform as DrawTransform).translate(-left, -top)
        }
    }
}
