/*
 * Paints a background color and then a brush inside the shape's outline before drawing the
 * content, so both sit behind it. The shared rectangle shape takes a fast path that draws across
 * the whole bounds. Any other shape has its outline created under read observation and cached
 * together with the size, layout direction and shape it came from. When an observed read changes,
 * onObservedReadsChanged clears that cache and invalidates drawing, so the next draw builds the
 * outline again. An unspecified color skips the color pass and a null brush skips the brush pass.
 */
package app.overscroll

import drawscope.DrawDefaults
import drawscope.Fill
import geometry.CornerRadii
import geometry.Sizes
import graphics.Brush
import graphics.ColorValues
import graphics.GenericOutline
import graphics.Graphics
import graphics.Outline
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.Shape
import kotlin.jvm.internal.Ref
import modifier.ModifierNode
import node.DrawNode
import node.NodeDrawScope
import node.NodeUtils
import node.ObserverNode
import outlines.OutlineBlock
import packing.OffsetPacking
import radii.RadiusPacking
import sizing.SizePacking
import unit.LayoutDirection

/**
 * Draw node that paints a background color and brush inside the shape's outline, behind the content.
 *
 * The last outline is cached and reused while the size, layout direction and shape stay the same.
 */
class OverscrollNode(
    @JvmField var glowColor: Long,
    @JvmField var edgePainter: Brush?,
    @JvmField var edgeAlpha: Float,
    @JvmField var shape: Shape,
) : ModifierNode(),
    DrawNode,
    ObserverNode {

    // Cache of the last created outline and the inputs it was created from.
    @JvmField var lastSize: Long = 0L
    @JvmField var lastLayoutDirection: LayoutDirection? = null
    /**
     * Outline from the last draw that took the generic path. draw reads it with !! whenever size,
     * direction and shape all match, so it must be set whenever those three are.
     */
    @JvmField var lastPainterResult: Outline? = null
    @JvmField var lastShape: Shape? = null

    override fun onObservedReadsChanged() {
        // Reset the cache so the outline is created again on the next draw.
        lastSize = 9205357640488583168L // packed unspecified size
        // A null direction never equals the scope's direction, so the next generic draw misses the
        // cache even if the size check passes.
        lastLayoutDirection = null
        lastPainterResult = null
        lastShape = null
        // Requests a new draw pass so the cleared outline is rebuilt without waiting for some
        // other invalidation.
        NodeUtils.invalidateDraw(this)
    }

    override fun draw(scope: NodeDrawScope) {
        // This is an identity check, so only the shared RECTANGLE_SHAPE instance takes the fast
        // path; any other shape object goes through the outline path.
        if (shape === Graphics.RECTANGLE_SHAPE) {
            // Fast path for the default rectangular shape: direct rect draws.
            if (!ColorValues.equalsColor(glowColor, ColorValues.UNSPECIFIED)) {
                DrawDefaults.drawRectWithDefaults(scope, glowColor, 0L, 0.0f, 126)
            }
            val brush = edgePainter
            if (brush != null) {
                DrawDefaults.drawBrushRectWithDefaults(scope, brush, 0L, 0L, edgeAlpha, null, 118)
            }
        } else {
            // Generic path for arbitrary outlines.
            val cached = Ref.ObjectRef<Outline>()
            // A cache hit needs all three inputs unchanged. For example, a resize from 100x50 to
            // 100x60 with the same shape misses and rebuilds the outline.
            if (Sizes.sizeEquals(scope.canvasScope.size(), lastSize) &&
                scope.layoutDirection == lastLayoutDirection &&
                lastShape == shape
            ) {
                cached.element = lastPainterResult!!
            } else {
                // Runs through observeReads on this node, which is an ObserverNode, so later
                // changes can reach onObservedReadsChanged. The block receives cached and must
                // leave an outline in it for the !! below.
                NodeUtils.observeReads(this, OutlineBlock(cached, this, scope, 1))
            }

            // Cache the result for the next frame
            lastPainterResult = cached.element
            lastSize = scope.canvasScope.size()
            lastLayoutDirection = scope.layoutDirection
            lastShape = shape

            val outline = cached.element!!
            val hasColor = !ColorValues.equalsColor(glowColor, ColorValues.UNSPECIFIED)
            val fill = Fill.INSTANCE
            // The color pass runs first, at full alpha 1.0, so the brush pass is layered on top of
            // it.
            if (hasColor) {
                val color = glowColor
                when (outline) {
                    is RectangleOutline -> {
                        val rect = outline.rect
                        val top = rect.top
                        scope.drawColorRect(
                            color,
                            OffsetPacking.offset(rect.left, top),
                            SizePacking.size(rect.width(), rect.height()),
                            1.0f,
                            fill,
                            null,
                            3,
                        )
                    }
                    is RoundedOutline -> {
                        val path = outline.roundRectPath
                        if (path == null) {
                            val roundRect = outline.roundRect
                            // This branch runs only when the rounded outline has no path. The
                            // top-left corner's x radius is used for both axes of every corner.
                            val radius = CornerRadii.x(roundRect.topLeftCornerRadius)
                            val top = roundRect.top
                            scope.drawColorRoundRect(
                                color,
                                OffsetPacking.offset(roundRect.left, top),
                                SizePacking.size(roundRect.width(), roundRect.height()),
                                RadiusPacking.cornerRadius(radius, radius),
                                fill,
                                1.0f,
                                null,
                                3,
                            )
                        } else {
                            scope.drawColorPath(path, color, 1.0f, fill, null, 3)
                        }
                    }
                    is GenericOutline -> scope.drawColorPath(outline.path, color, 1.0f, fill, null, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            val brush = edgePainter
            if (brush != null) {
                // Uses the same outline dispatch as the color pass, but draws with the brush at
                // edgeAlpha.
                val alpha = edgeAlpha
                when (outline) {
                    is RectangleOutline -> {
                        val rect = outline.rect
                        val top = rect.top
                        scope.drawBrushRect(
                            brush,
                            OffsetPacking.offset(rect.left, top),
                            SizePacking.size(rect.width(), rect.height()),
                            alpha,
                            fill,
                            null,
                            3,
                        )
                    }
                    is RoundedOutline -> {
                        val path = outline.roundRectPath
                        if (path == null) {
                            val roundRect = outline.roundRect
                            val radius = CornerRadii.x(roundRect.topLeftCornerRadius)
                            val top = roundRect.top
                            scope.drawBrushRoundRect(
                                brush,
                                OffsetPacking.offset(roundRect.left, top),
                                SizePacking.size(roundRect.width(), roundRect.height()),
                                RadiusPacking.cornerRadius(radius, radius),
                                alpha,
                                fill,
                                null,
                                3,
                            )
                        } else {
                            scope.drawBrushPath(path, brush, alpha, fill, null, 3)
                        }
                    }
                    is GenericOutline -> scope.drawBrushPath(outline.path, brush, alpha, fill, null, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        scope.drawContent()
    }
}
