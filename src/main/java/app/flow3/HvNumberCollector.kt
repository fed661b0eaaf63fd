package app.flow3

import app.flow3.HvNumberEmitAdapter
import cz.melterel.etd.norravex.viewmodel.HvNumberViewModel
import app.flow2.Q
import app.flow2.q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

class HvNumberCollector(private val viewModel: HvNumberViewModel) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {

        val hvSearchFlow = q_2.i(
            viewModel.searchQuery
        )
        val wrapped = EmitFlowWrapper(hvSearchFlow)

        val queryFlow = q_2.j(wrapped)

        // transformLatest cancels the suggestion work for the previous query when a new one
        // arrives, so only the newest query's result gets emitted.
        val flowChain = queryFlow.transformLatest(
            Q(null, viewModel)
        )

        val collector = HvNumberEmitAdapter(3, viewModel);

        flowChain.collect(collector);
    }
}
