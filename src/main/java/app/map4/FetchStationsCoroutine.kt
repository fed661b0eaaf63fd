/*
 * Runs a LocationUpdateJob for each non-null shared location, cancelling the previous job whenever
 * a newer location arrives first.
 */
package app.map4

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class FetchStationsCoroutine(
    private val viewModel: MainXMLTTPViewModel,
) {
    suspend fun run() {
        viewModel.locationSharedManager.location.filterNotNull().collectLatest { LocationUpdateJob(viewModel).run(it) }
    }
}
