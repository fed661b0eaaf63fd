/*
 * Holds a fixed glow color and zero padding, both set by the initializer for every instance.
 * Equality is value-style, so any two instances compare equal and hash alike.
 */
package app.overscroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Immutable configuration holder for overscroll appearance.
 *
 * @property glowColor The color of the overscroll glow effect.
 * @property drawPadding Extra padding around the composable for overscroll drawing space.
 */
class OverscrollConfiguration {
    @JvmField val glowColor: Long
    @JvmField val drawPadding: PaddingValues

    init {
        // The color is converted to its packed value and kept as a Long; toString turns it back
        // into a Color for printing.
        val color = Color(4284900966L).value.toLong()
        val padding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        glowColor = color
        drawPadding = padding
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (OverscrollConfiguration::class.java != other?.javaClass) {
            return false
        }
        other as OverscrollConfiguration
        if (glowColor != other.glowColor) {
            return false
        }
        if (drawPadding != other.drawPadding) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the color's hash plus the padding's hash, which covers the same two
        // fields that equals compares.
        val result = glowColor.hashCode() * 31
        return drawPadding.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        builder.append(Color(glowColor.toULong())).append(", drawPadding=")
        return builder.append(drawPadding).append(')').toString()
    }
}
