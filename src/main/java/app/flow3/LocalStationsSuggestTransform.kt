/*
 * Acts as the per-query block for transformLatest. It wraps a LocalStationsSuggestionCollector for
 * the query in a cold flow and forwards what that flow emits downstream.
 */
package app.flow3

import cz.melterel.etd.norravex.viewmodel.LocalStationsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LocalStationsSuggestTransform(
    private val viewModel: LocalStationsViewModel
) : suspend (FlowCollector<List<*>?>, String?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<*>?>,
        query: String?
    ) {
        val suggestionFlow = flow(
            LocalStationsSuggestionCollector(query, viewModel)
        )
        // This suspends until the inner flow finishes. A cancellation from transformLatest stops
        // it here.
        collector.emitAll(suggestionFlow)
    }
}
