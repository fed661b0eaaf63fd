/*
 * Supplies the LazyColumn content block for the company picker: one CompanyItem row per entry in
 * filteredTrains.
 */
package app.search.screen

import androidx.compose.foundation.lazy.LazyListScope
import cz.melterel.etd.common.Company

fun CompanyListContent(
    filteredTrains: ArrayList<Company>,
    selectedCode: String,
    onSelectCompany: (Company) -> Unit,
    onDismiss: () -> Unit
): LazyListScope.() -> Unit {
    return {
        // With key set to null, rows are identified by position, so reordering the list reuses row
        // state by index.
        items(
            count = filteredTrains.size,
            key = null,
            // Reads the item at the index; no content type is used.
            contentType = { index -> filteredTrains[index]; null },
            itemContent = CompanyItem(filteredTrains, selectedCode, onSelectCompany, onDismiss)
        )
    }
}
