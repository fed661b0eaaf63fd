package app.flow

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

class SearchStateCollector(
    private val viewModel: SearchFragmentViewModel,
    private val target: MutableState<Any?>,
) {
    /**
     * Runs until collection ends or the calling coroutine is cancelled.
     */
    suspend fun run() {
        viewModel.uiState.searchState.collect(HeaderViewHolder(0, target))
    }
}
