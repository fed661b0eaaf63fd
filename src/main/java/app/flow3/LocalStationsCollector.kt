/*
 * Drives the local-stations search. Search text from the view model is debounced, filtered and
 * de-duplicated, and each query is handed to LocalStationsSuggestTransform. The emitted lists are
 * collected through CollectorAdapter.
 */
package app.flow3

import bluetooth2.CollectorAdapter
import cz.melterel.etd.norravex.viewmodel.LocalStationsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest

class LocalStationsCollector(private val viewModel: LocalStationsViewModel) : suspend (CoroutineScope) -> Unit {


    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {

        // Typing is debounced; only non-blank queries that differ from the last one are looked up.
        val localStationsSearchFlow = viewModel.searchText.debounce(300)
        val wrapped = localStationsSearchFlow.filter { it.isNotBlank() }

        val queryFlow = wrapped.distinctUntilChanged()

        // Typing "st" then "sta" within 300 ms fetches only "sta". A fetch still running when a
        // newer query arrives is cancelled by transformLatest.
        val flowChain = queryFlow.transformLatest(
            LocalStationsSuggestTransform(viewModel)
        )

        val collector = CollectorAdapter(1, viewModel);

        flowChain.collect(collector);
    }
}
