package app.flow3

import android.util.Log
import app.ui.callbacks2.DialsModule
import cz.melterel.etd.model.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

class DialsFetchLambda(private val viewModel: DialsModule) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only a Success updates dialsFlow. Any other result leaves the previous dials in place
        // and is not logged.
        when (val result = viewModel.dialsSource.fetchDials()) {
            is NetworkResult.Success -> {
                val dials = result.data
                Log.d("NorraVexViewModel", " - DialsModule - " + "Received dials: $dials")
                viewModel.dialsFlow.value = dials
            }
            else -> Unit
        }
    }
}
