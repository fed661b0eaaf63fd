@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ralriren

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State as I_2
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.text.style.modulate
import androidx.compose.ui.text.style.TextDecoration as j
import androidx.compose.ui.geometry.Offset as c_2
import androidx.compose.ui.geometry.Size as f_2
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.ShaderBrush as S_2
import androidx.compose.ui.graphics.Shadow as T_2
import androidx.compose.ui.graphics.SolidColor as W_2
import androidx.compose.ui.graphics.AndroidPaint as h_2
import androidx.compose.ui.graphics.Brush as q_2
import androidx.compose.ui.graphics.drawscope.DrawStyle as e_2
import androidx.compose.ui.graphics.drawscope.Fill as g_2
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Text paint that caches the last color, brush, shadow, decoration and draw style, so applying an
 * equal value again does no work.
 */
class BrushTextPaint(
    flags: Int
) : TextPaint(flags) {

    @JvmField var paintDelegate: h_2? = null
    @JvmField var shaderState: I_2<Shader?>? = null
    @JvmField var brush: q_2? = null
    var sizeCache: f_2? = null
    @JvmField var shadow: T_2? = null
    @JvmField var color: Int = 0
    @JvmField var textDecoration: j? = null
    @JvmField var drawStyle: e_2? = null

    /**
     * Creates the delegate on first use and reuses it afterwards.
     */
    fun getPaintDelegate() = paintDelegate ?: h_2(this).also { paintDelegate = it }

    fun applyColor(color: Int) {
        // The cached color is updated only after the delegate has applied it.
        if (color == this.color) {
            return
        }
        getPaintDelegate().blendMode = BlendMode(color)
        this.color = color
    }

    fun applyBrush(brush: q_2?, size: Long, alpha: Float) {
        when (brush) {
            // A null brush clears every shader field so no earlier shader stays on the paint.
            null -> {
                shaderState = null
                this.brush = null
                sizeCache = null
                shader = null
            }

            is W_2 -> applySolidColor(
                brush.value.modulate(alpha).value.toLong()
            )

            is S_2 -> {
                // The same brush at the same size keeps the existing shader state instead of
                // rebuilding it.
                if (this.brush == brush
                    && sizeCache?.let { it.packedValue == size } == true
                ) {
                    // retain
                } else if (size == 9205357640488583168L) {
                    // unspecified size: keep the current shader
                } else {
                    this.brush = brush
                    sizeCache = f_2(size)
                    // sizeCache records the size this shader state was built for, for the reuse
                    // check above.
                    shaderState = derivedStateOf { brush.createShader(f_2(size)) }
                }

                // Runs on every branch, so an unspecified size reapplies whatever shader is
                // current, possibly none.
                getPaintDelegate().shader = shaderState?.value
                TextLayoutUtils.setPaintAlpha(this, alpha)
            }
        }
    }

    fun applySolidColor(color: Long) {
        // 16L is the sentinel for no color
        if (color == 16L)
            return
        setColor(Color(color.toULong()).toArgb())
        // A solid color replaces any shader, so the brush caches are dropped with it.
        shaderState = null
        brush = null
        sizeCache = null
        shader = null
    }

    fun applyDrawStyle(drawStyle: e_2?) {
        // Null keeps the current style; an equal style skips reconfiguration.
        drawStyle ?: return
        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            when (drawStyle) {
                g_2 -> setStyle(Paint.Style.FILL)
                is Stroke -> {
                    getPaintDelegate().style = PaintingStyle.Stroke
                    getPaintDelegate().strokeWidth = drawStyle.width
                    getPaintDelegate().strokeMiterLimit = drawStyle.miter
                    getPaintDelegate().strokeJoin = drawStyle.join
                    getPaintDelegate().strokeCap = drawStyle.cap
                    getPaintDelegate().pathEffect = null
                }
            }
        }
    }

    fun applyShadow(shadow: T_2?) {
        shadow ?: return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == T_2.None) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    if (shadow.blurRadius == 0f) {
                        // a zero radius is replaced by the smallest positive one
                        Float.MIN_VALUE
                    } else {
                        shadow.blurRadius
                    },
                    shadow.offset.x,
                    shadow.offset.y,
                    shadow.color.toArgb()
                )
            }
        }
    }

    fun applyTextDecoration(textDecoration: j?) {
        textDecoration ?: return
        if (this.textDecoration != textDecoration) {

            this.textDecoration = textDecoration
            // Flag bit 1 turns on underline and bit 2 strike-through; both can be set together.
            isUnderlineText = (textDecoration.mask or 1) == textDecoration.mask
            isStrikeThruText = (this.textDecoration!!.mask or 2) == this.textDecoration!!.mask
        }
    }
}
