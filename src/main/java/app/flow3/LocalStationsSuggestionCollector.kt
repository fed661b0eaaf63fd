/*
 * Loads suggestions for one local-stations query and emits them once. Any exception from the use
 * case is logged, and an empty list is emitted in place of the result.
 */
package app.flow3

import android.util.Log
import cz.melterel.etd.norravex.viewmodel.LocalStationsViewModel
import kotlinx.coroutines.flow.FlowCollector

class LocalStationsSuggestionCollector(
    private val query: String?,
    private val viewModel: LocalStationsViewModel
) : suspend (FlowCollector<List<*>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<*>?>) {
        try {
            // This uses the same log tag as HvSuggestionCollector, so lookups from both searches
            // appear under one tag.
            Log.d("HvNumberViewModel", "send to emit $query")
            val result = viewModel.suggestionsUseCase.fetchList(query)
            collector.emit(result)
        } catch (e: Exception) {
            Log.d("HvNumberViewModel", "suggestion failed: " + e.message)
            collector.emit(emptyList<String>())
        }
    }
}
