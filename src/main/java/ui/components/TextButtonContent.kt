package ui.components

import D.l0_2
import T.b5_2
import V.r_2

class TextButtonContent(
    val text: String,
    val textColor: Long,
) : (l0_2, r_2, Int) -> Unit {
    override fun invoke(buttonScope: l0_2, composer: r_2, changed: Int) {
        // skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.G()) {
            composer.V()
        } else {
            // Shows the label upper-cased in textColor; the remaining arguments are nulls and
            // zeros.
            b5_2.b(text.uppercase(), null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
        }
    }
}
