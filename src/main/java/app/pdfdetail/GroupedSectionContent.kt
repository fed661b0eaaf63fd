/*
 * Draws one chip per group for a lazy list. The index picks a (label, records) pair, the chip is
 * selected when its label equals selected, and the click action is built from onChange and that
 * pair.
 */
package app.pdfdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import buttons.ToggleButton
import spo.model.SpoRecord

class GroupedSectionContent(
    private val groups: List<Pair<String, List<SpoRecord>>>,
    private val selected: String,
    private val onChange: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
            // index must lie within groups, or the lookup throws IndexOutOfBoundsException.
            val g = groups[index]
                // A group with no records counts as acq, because all is true on an empty list.
                val isAcq = g.second.all { it.isAcq }
               ToggleButton(
                    text= g.first,
                    isSelected= (selected == g.first),
                    isAcq= isAcq,
                    onClick= ValueDeliveryAction(onChange, g)
                )
    }
}
