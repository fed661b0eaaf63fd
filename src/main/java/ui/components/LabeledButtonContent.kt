/*
 * Composable lambda that renders a LabelledButton from its stored label, button text, enabled
 * state and click handler.
 */
package ui.components

import V.r_2
import V.s_2
import app.ui.common.LabelledButton

class LabeledButtonContent(
    val labelText: String,
    val buttonText: String,
    val enabled: Boolean,
    val onButtonClick: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (r_2, Int) -> Unit {
    /**
     * The changed argument is unused. The stored changed flags with bit 0 set go through s_2.a0,
     * and defaultFlags is passed on as given.
     */
    override fun invoke(composer: r_2, changed: Int) {
        LabelledButton(labelText,
            buttonText,
            enabled,
            onButtonClick,
            composer,
            s_2.a0(changedFlags or 0b0001), defaultFlags)
    }
}
