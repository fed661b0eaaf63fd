package app.stations

import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.CoroutineScope

// Collects the XML view model's flow with a block bound to the fragment.
class ModelFlowCollector(
    val fragment: XMLFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.xmlViewModel
        val flowCollector = LeaveConfirmCoroutine(fragment, null)
        // The view model's delayFlow (a departure tapped early) is collected in this coroutine,
        // with each emission handled by a block bound to this fragment.
        viewModel.delayFlow.collect { flowCollector.invoke(it, null) }
    }
}
