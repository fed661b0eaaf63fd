/*
 * Composable lambda that draws a DialogOptionRow from the label, enabled state, optional value and
 * hint texts and selection callback it holds.
 */
package ui.components

import V.r_2
import V.s_2
import app.tasks3.DialogOptionRow

class LabeledOptionContent(
    val labelText: String,
    val enabled: Boolean,
    val valueText: String?,
    val hintText: String?,
    val onOptionSelected: (Boolean) -> Unit,
    val changedFlags: Int,
) : (r_2, Int) -> Unit {
    /**
     * The value and hint texts may be null and are forwarded as they are. The incoming changed
     * value is ignored in favor of changedFlags with bit 0 set.
     */
    override fun invoke(composer: r_2, changed: Int) {
        DialogOptionRow(labelText,
            enabled,
            valueText,
            hintText,
            onOptionSelected,
            composer,
            s_2.a0(changedFlags or 0b0001))
    }
}
