/*
 * Runs the hv number suggestion search. The view model's query flow is debounced, filtered for
 * blank values and de-duplicated. Each query that gets through is looked up through
 * HvSuggestionCollector, and the resulting lists are passed to DialogStateCollector.
 */
package app.flow3

import app.ui.DialogStateCollector
import cz.melterel.etd.norravex.viewmodel.HvNumberViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class HvNumberCollector(private val viewModel: HvNumberViewModel) : suspend (CoroutineScope) -> Unit {


    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {

        // Typing is debounced; only non-blank queries that differ from the last one are looked up.
        val hvSearchFlow = viewModel.searchQuery.debounce(300)
        val wrapped = hvSearchFlow.filter { it.isNotBlank() }

        // This step runs after the blank filter. So typing "abc", clearing it, then typing "abc"
        // again gives only one lookup, because the empty value never reaches this step.
        val queryFlow = wrapped.distinctUntilChanged()

        // transformLatest cancels a lookup that is still running when a newer query arrives, so
        // only the latest query's list is emitted.
        val flowChain = queryFlow.transformLatest<String, List<*>?> { query ->
            emitAll(flow(HvSuggestionCollector(query, viewModel)))
        }

        flowChain.collect(DialogStateCollector(3, viewModel))
    }
}
