/*
 * Composable lambda that renders a CheckboxRow from the text, checked state and callback it holds.
 */
package ui.components

import V.r_2
import V.s_2
import app.ui.util.CheckboxRow

class CheckboxContent(
    val text: String,
    val isChecked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val changedFlags: Int,
) : (r_2, Int) -> Unit {
    /**
     * The changed argument is ignored. The stored flags, with bit 0 set, pass through s_2.a0
     * instead.
     */
    override fun invoke(composer: r_2, changed: Int) {
        CheckboxRow(text,
            isChecked,
            onCheckedChange,
            composer,
            s_2.a0(changedFlags or 0b0001))
    }
}
