/*
 * Android text paint that caches the last color, brush, draw style, shadow and decoration it was
 * given. Each apply call returns early when its input matches the cached value, so the paint is
 * touched only on a change. Shader and stroke settings go through a lazily created h_2 wrapper
 * bound to this paint. Color, shadow and decoration flags are set on the paint directly.
 */
package ralriren

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import V.I_2
import V.s_2
import a.a_2
import app.brush.j
import o0.c_2
import o0.f_2
import p0.O_2
import p0.S_2
import p0.T_2
import p0.W_2
import p0.h_2
import p0.q_2
import r0.e_2
import r0.g_2

class BrushTextPaint(
    flags: Int
) : TextPaint(flags) {

    @JvmField var paintDelegate: h_2? = null
    @JvmField var shaderState: I_2<Shader?>? = null
    @JvmField var brush: q_2? = null
    @JvmField var sizeCache: f_2? = null
    @JvmField var shadow: T_2? = null
    @JvmField var color: Int = 0
    @JvmField var textDecoration: j? = null
    @JvmField var drawStyle: e_2? = null

    /**
     * The wrapper is created on first use and then reused, so every caller writes through the same
     * h_2 instance.
     */
    fun getPaintDelegate() = paintDelegate ?: h_2(this).also { paintDelegate = it }

    fun applyColor(color: Int) {
        // Skipped when O_2.o reports a match with the cached color, so repeating one color does no
        // further work.
        if (O_2.o(color, this.color)) {
            return
        }
        getPaintDelegate().d(color)
        this.color = color
    }

    fun applyBrush(brush: q_2?, size: Long, alpha: Float) {
        // Brush types other than null, W_2 and S_2 fall through and leave the paint unchanged.
        when (brush) {
            null -> {
                shaderState = null
                this.brush = null
                sizeCache = null
                shader = null
            }

            is W_2 -> applySolidColor(
                a_2.v0(alpha, brush.a)
            )

            is S_2 -> {
                // The shader is reused only when the same brush comes with a size that f_2.a
                // matches against the cached one.
                if (this.brush == brush
                    && sizeCache?.let { f_2.a(it.a_3, size) } == true
                ) {
                    // retain
                } else if (size == 9205357640488583168L) {
                    // unspecified size: keep the current shader
                } else {
                    this.brush = brush
                    sizeCache = f_2(size)
                    shaderState = s_2.G(ShaderProvider(style = brush, offset = size))
                }

                // Runs in all three S_2 cases. After a null or W_2 brush, shaderState is null, so
                // a null shader is passed on.
                getPaintDelegate().i(shaderState?.value)
                setPaintAlpha(paint = this, alpha = alpha)
            }
        }
    }

    fun applySolidColor(color: Long) {
        // 16L is the sentinel for no color
        if (color == 16L)
            return
        setColor(O_2.D(color))
        // Clearing the brush and size cache stops a later S_2 brush from being treated as
        // unchanged.
        shaderState = null
        brush = null
        sizeCache = null
        shader = null
    }

    fun applyDrawStyle(drawStyle: e_2?) {
        drawStyle ?: return
        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            // Only g_2.a and r0.h_2 change the paint. Any other e_2 is recorded as current without
            // further effect.
            when (drawStyle) {
                g_2.a -> setStyle(Paint.Style.FILL)
                is r0.h_2 -> {
                    getPaintDelegate().m(1)
                    getPaintDelegate().l(drawStyle.a)
                    getPaintDelegate().a.strokeMiter = drawStyle.b
                    getPaintDelegate().k(drawStyle.d)
                    getPaintDelegate().j(drawStyle.c)
                    getPaintDelegate().h(null)
                }
            }
        }
    }

    fun applyShadow(shadow: T_2?) {
        shadow ?: return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == T_2.d) {
                clearShadowLayer()
            } else {
                // Paint.setShadowLayer removes the shadow when the radius is zero, which is why a
                // zero radius is bumped below.
                setShadowLayer(
                    if (shadow.c == 0f) {
                        // a zero radius is replaced by the smallest positive one
                        Float.MIN_VALUE
                    } else {
                        shadow.c
                    },
                    c_2.d(shadow.b),
                    c_2.e(shadow.b),
                    O_2.D(shadow.a)
                )
            }
        }
    }

    fun applyTextDecoration(textDecoration: j?) {
        textDecoration ?: return
        if (this.textDecoration != textDecoration) {

            this.textDecoration = textDecoration
            // Bit 1 of a turns on underline and bit 2 turns on strikethrough. For a = 3 both are
            // on. For a = 2 only strikethrough is on, since 2 or 1 = 3 ≠ 2.
            isUnderlineText = (textDecoration.a or 1) == textDecoration.a
            isStrikeThruText = (this.textDecoration!!.a or 2) == this.textDecoration!!.a
        }
    }
}
