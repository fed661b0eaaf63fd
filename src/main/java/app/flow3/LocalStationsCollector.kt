package app.flow3

import bluetooth2.CollectorAdapter
import cz.melterel.etd.norravex.viewmodel.LocalStationsViewModel
import app.flow2.q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

class LocalStationsCollector(private val viewModel: LocalStationsViewModel) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {

        val localStationsSearchFlow = q_2.i(
            viewModel.mutableSearchQuery
        )
        val wrapped = LocalStationsFlowWrapper(localStationsSearchFlow)

        val queryFlow = q_2.j(wrapped)

        // A new query cancels any suggestion fetch still running for the previous one, so that
        // fetch's late result is not emitted.
        val flowChain = queryFlow.transformLatest(
            LocalStationsSuggestTransform(viewModel)
        )

        val collector = CollectorAdapter(1, viewModel);

        flowChain.collect(collector);
    }
}
