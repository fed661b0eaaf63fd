/*
 * Draws one of two Compose bodies as a three-argument lambda, with kind choosing which. Kind 0
 * draws a pill button. Its click runs the function held in selectedDate, through an InvokeCallback
 * that the composer stores between calls. Any other kind draws the String held in a MutableState
 * passed as selectedDate, using the textcolor resource. Both branches test the changed flags first
 * and either draw or call V on the composer.
 */
package app.callbacks

import T.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.tasks3.UiHelpers
import app.ui.util.TextPillButton
import app.ui.util.packInt
import cz.melterel.etd.evmerio.R

class ActionItemContent(
    private val kind: Int,
    private val selectedDate: Any?
) : (Any?, Any?, Any?) -> Any? {
    /**
     * scope must be a LazyItemScope for kind 0 or a RowScope otherwise, composer a Composer and
     * flags a Number, or the casts throw ClassCastException. The result is always Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("NAME_SHADOWING") val scope = scope as LazyItemScope
                @Suppress("NAME_SHADOWING") val composer = composer as Composer
                val flags = (flags as Number).toInt()
                // Masking with 0x51 keeps bits 0, 4 and 6. The body draws unless exactly bit 4
                // remains and G() returns true. So flags 16 still depends on G(), while 17 (17 and
                // 0x51 = 17) or 80 (80 and 0x51 = 80) draws at once.
                if ((flags and 0x51) != 16 || !composer.G()) {
                    val padding = packInt(14)
                    val filled = 1.0f
                    composer.b0(-1082439779)
                    // In kind 0, selectedDate holds the click function, not a date, and must be a
                    // () -> Unit.
                    val onSelectFavourite = selectedDate as () -> Unit
                    val isChanged = composer.g(onSelectFavourite)
                    var rememberedLambda = composer.Q()
                    // A new InvokeCallback is built and handed to l0 only when g returns true for
                    // the function or Q returns Composer.Empty. Otherwise the object from Q is
                    // reused as the click handler.
                    if (isChanged || rememberedLambda === Composer.Empty) {
                        rememberedLambda = InvokeCallback(onSelectFavourite, 0)
                        composer.l0(rememberedLambda)
                    }
                    @Suppress("UNCHECKED_CAST") val finalLambda = rememberedLambda as () -> Unit
                    composer.r(false)
                    // The button gets the wrapper from the composer rather than the raw function,
                    // with padding from packInt(14) and filled set to 1.0f.
                    TextPillButton(
                        text = "Označit oblíbené",
                        padding = padding,
                        borderVisible = false,
                        filled = filled,
                        onClick = finalLambda,
                        composer = composer,
                        changed = 3126,
                        changed1 = 4
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                @Suppress("NAME_SHADOWING") val scope = scope as RowScope
                @Suppress("NAME_SHADOWING") val composer = composer as Composer
                val flags = (flags as Number).toInt()
                if ((flags and 0x51) != 16 || !composer.G()) {
                    // In this branch selectedDate must be a MutableState<String>. Reading value
                    // during composition makes this text follow later writes to that state.
                    val label = selectedDate as androidx.compose.runtime.MutableState<String>
                    Text(
                        label.value,
                        null,
                        UiHelpers.getColor(R.color.textcolor, composer),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
