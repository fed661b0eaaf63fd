/*
 * Bundles the six search-screen callbacks, and as a data class its equality compares the lambda
 * references it holds.
 */
package app.search.screen

data class SearchScreenActions(
    val onOpenSpo: () -> Unit,
    val onSelectCompany: (String) -> Unit,
    val onSelectTrainNumber: (String) -> Unit,
    val onDeleteHistory: () -> Unit,
    val onSearchTrain: (String, String?) -> Unit,
    val onHvNumber: (String) -> Unit
)
