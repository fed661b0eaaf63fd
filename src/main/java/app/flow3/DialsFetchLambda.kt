package app.flow3

import android.util.Log
import app.ui.callbacks2.VdRepositoryHolder
import cz.melterel.etd.model.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

class DialsFetchLambda(private val viewModel: VdRepositoryHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only a Success updates the results. Any other result leaves the previous dials in place
        // and is not logged.
        when (val result = viewModel.repository.fetchDials()) {
            is NetworkResult.Success -> {
                val dials = result.data
                Log.d("NorraVexViewModel", " - DialsModule - " + "Received dials: $dials")
                viewModel._results.value = (dials as? List<*>)?.map { it.toString() }
            }
            else -> Unit
        }
    }
}
