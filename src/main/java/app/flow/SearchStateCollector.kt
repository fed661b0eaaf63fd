/*
 * Hands each searchState emission to a HeaderViewHolder built with 0 and the target, and suspends
 * while collecting.
 */
package app.flow

import V.f0_2
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

class SearchStateCollector(
    private val viewModel: SearchFragmentViewModel,
    private val target: f0_2,
) {
    suspend fun run() {
        viewModel.uiState.searchState.collect(HeaderViewHolder(0, target))
    }
}
