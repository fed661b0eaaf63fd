/*
 * Renders one chip per key for a lazy list. Each key is looked up by label among the groups. A
 * matching group gives a chip whose acq flag comes from its records. A key without a group still
 * gets a chip, marked acq, that is selected by its own label.
 */
package app.pdfdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import buttons.ToggleButton
import spo.model.SpoRecord

class SectionContent(
    private val keys: List<String>,
    private val groups: List<Pair<String, List<SpoRecord>>>,
    private val selected: String,
    private val onChange: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val key = keys[index]
            // find returns the first pair with this label, so with duplicate labels the earliest
            // group wins. Each call scans groups linearly.
            val g = groups.find { it.first == key }
            if (g != null) {
                ToggleButton(
                    text     = g.first,
                    isSelected = (selected == g.first),
                    isAcq    = g.second.all { it.isAcq },
                    onClick  = DeliveryAction(onChange, g, 1)
                )
            }
            else
            {
                val isSelected = selected == key
                ToggleButton(
                    text = key,
                    isSelected = isSelected,
                    isAcq = true,
                    onClick = remember(onChange, key) { StringDeliveryAction(onChange, key) }
                )
            }
    }
}
