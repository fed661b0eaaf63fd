/*
 * Draws the same "Vše" chip as FilterChipItem, but takes an ArrayList of records. The chip is
 * selected when selected equals "Vše", and a click sends that label to onChange.
 */
package app.pdfdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import buttons.ToggleButton
import spo.model.SpoRecord

class FilterChipItemList(
    private val options: ArrayList<SpoRecord>,
    private val selected: String,
    private val onChange: (String) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val isAcq = options.all { it.isAcq }
        val isSelected = selected == "Vše"
        // Keyed on onChange, so the same click lambda is reused across recompositions until a
        // different callback is passed in.
        val allCb = remember(onChange) { { onChange("Vše") } }
        ToggleButton(
            text = "Vše",
            isSelected = isSelected,
            isAcq = isAcq,
            onClick = allCb
        )
    }
}
