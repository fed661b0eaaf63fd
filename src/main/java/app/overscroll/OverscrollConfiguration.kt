package app.overscroll

import graphics.ColorValues
import graphics.Graphics
import layout.Padding
import outlined.Outlined

/**
 * Immutable configuration holder for overscroll appearance.
 *
 * @property glowColor The color of the overscroll glow effect.
 * @property drawPadding Extra padding around the composable for overscroll drawing space.
 */
class OverscrollConfiguration {
    @JvmField val glowColor: Long
    @JvmField val drawPadding: Padding

    /**
     * Every instance gets the same fixed color and padding, so any two instances compare equal and
     * share one hash code.
     */
    init {
        val color = Graphics.color(4284900966L)
        val padding = androidx.compose.foundation.layout.a_2.a(3, 0.0f)
        glowColor = color
        drawPadding = padding
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class match, so a subclass instance never equals this one.
        if (OverscrollConfiguration::class.java != other?.javaClass) {
            return false
        }
        other as OverscrollConfiguration
        if (!ColorValues.equalsColor(glowColor, other.glowColor)) {
            return false
        }
        if (drawPadding != other.drawPadding) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Color hash times 31 plus the padding hash, the same combination as a data class.
        val result = glowColor.hashCode() * 31
        return drawPadding.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        Outlined.appendColor(glowColor, ", drawPadding=", builder)
        return builder.append(drawPadding).append(')').toString()
    }
}
