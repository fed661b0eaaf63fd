/*
 * Fetches the suggestion list for one query through the view model's use case and emits it as a
 * single flow value.
 */
package app.flow3

import android.util.Log
import cz.melterel.etd.norravex.viewmodel.HvNumberViewModel
import kotlinx.coroutines.flow.FlowCollector

class HvSuggestionCollector(
    private val query: String?,
    private val viewModel: HvNumberViewModel
) : suspend (FlowCollector<List<*>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<*>?>) {
        try {
            Log.d("HvNumberViewModel", "send to emit $query")
            val result = viewModel.suggestionsUseCase.fetchList(query)
            collector.emit(result)
        } catch (e: Exception) {
            Log.d("HvNumberViewModel", "suggestion failed: " + e.message)
            // A failed lookup emits an empty list instead of throwing, so the query flow upstream
            // keeps serving later queries.
            collector.emit(emptyList<String>())
        }
    }
}
