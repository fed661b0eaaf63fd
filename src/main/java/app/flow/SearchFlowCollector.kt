/*
 * Hands each searchFlow emission to a FlowEmitHandler that holds the target, and suspends while
 * collecting.
 */
package app.flow

import V.f0_2
import app.ui.FlowEmitHandler
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

class SearchFlowCollector(
    private val viewModel: SearchFragmentViewModel,
    private val target: f0_2,
) {
    suspend fun run() {
        viewModel.uiState.searchFlow.collect(FlowEmitHandler(1, target))
    }
}
