/*
 * Combines the file lists and publishes the result, as two separate list copies, to both
 * search-result states.
 */
package app.evmerio

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

suspend fun SearchFragmentViewModel.loadSearchData() {
    val trains = combineFileLists()
    uiState.searchResultsLive.value = trains.toList()
    uiState.searchResults.value = trains.toList()
}
