/*
 * Draws the leading "Vše" chip of a filter row as a lazy-list item. The chip is highlighted when
 * selected equals that label, and a click reports the label through onChange.
 */
package app.pdfdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import buttons.ToggleButton
import spo.model.SpoRecord

class FilterChipItem(
    private val options: List<SpoRecord>,
    private val selected: String,
    private val onChange: (String) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
                // all returns true on an empty list, so an empty options list gives isAcq true.
                val isAcq = options.all { it.isAcq }
                val isSelected = selected == "Vše"
                val allCb = remember(onChange) { { onChange("Vše") } }
                ToggleButton(
                    text = "Vše",
                    isSelected = isSelected,
                    isAcq = isAcq,
                    onClick = allCb
                )

    }
}
