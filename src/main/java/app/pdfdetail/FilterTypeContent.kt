/*
 * Wraps a filter type and a timestamp as a composable lambda that draws BindingHelper's
 * filter-type label.
 */
package app.pdfdetail

import androidx.compose.runtime.Composable
import spo.model.FilterType

class FilterTypeContent(
    private val filterType: FilterType,
    private val timestamp: Long,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BindingHelper.FilterTypeLabel(filterType, timestamp)
    }
}
